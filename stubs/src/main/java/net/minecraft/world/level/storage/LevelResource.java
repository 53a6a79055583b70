// Stand-in for Minecraft 1.18.2's LevelResource: a path inside the world folder.
package net.minecraft.world.level.storage;

public class LevelResource
{
	private final String id;

	public LevelResource(String id)
	{
		this.id = id;
	}

	/** getId */
	public String m_78187_()
	{
		return this.id;
	}
}
