// Stand-in for Forge's ModLoadingContext. The stand-in keeps no config files: a config's values keep their defaults unless set.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext
{
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	public static ModLoadingContext get()
	{
		return INSTANCE;
	}

	/** Nothing to load or watch: the spec's values are what the mod reads. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
	{
	}
}
