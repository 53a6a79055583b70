// Stand-in for Forge's ModConfig, for its Type.
package net.minecraftforge.fml.config;

public class ModConfig
{
	public enum Type
	{
		COMMON, CLIENT, SERVER
	}
}
