// Stand-in for Forge's ModLoadingContext. The stand-in keeps no config files: a config's values keep their defaults unless set.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext
{
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ForgeConfigSpec> configs = new ArrayList<>();

	public static ModLoadingContext get()
	{
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
	{
		this.configs.add(spec);
	}
}
