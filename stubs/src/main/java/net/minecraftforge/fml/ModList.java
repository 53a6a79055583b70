// Stand-in for Forge's ModList: the IDs of the mods that the loader has constructed.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList
{
	private static final ModList INSTANCE = new ModList();
	private final Set<String> loaded = new HashSet<>();

	public static ModList get()
	{
		return INSTANCE;
	}

	public boolean isLoaded(String modId)
	{
		// Only IDs passed to add count, so minecraft and forge are not loaded here; Forge lists
		// both.
		return this.loaded.contains(modId);
	}

	/** The loader's part, called by FMLJavaModLoadingContext.construct. */
	public void add(String modId)
	{
		this.loaded.add(modId);
	}
}
