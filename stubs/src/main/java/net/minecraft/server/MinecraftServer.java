// Stand-in for Minecraft 1.18.2's MinecraftServer: only the world folder that it serves.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer
{
	private final Path worldPath;

	public MinecraftServer(Path worldPath)
	{
		this.worldPath = worldPath;
	}

	/** getWorldPath */
	public Path m_129843_(LevelResource resource)
	{
		return this.worldPath.resolve(resource.m_78187_()).normalize();
	}
}
