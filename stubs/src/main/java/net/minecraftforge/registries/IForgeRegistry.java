// Stand-in for Forge's IForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>>
{
	/** Registers the value under the name it holds. */
	void register(V value);

	/** The value registered under the name, or null. */
	V getValue(ResourceLocation name);

	static <V extends ForgeRegistryEntry<V>> IForgeRegistry<V> create()
	{
		Map<ResourceLocation, V> entries = new HashMap<>();
		return new IForgeRegistry<>()
		{
			public void register(V value)
			{
				if (entries.putIfAbsent(value.getRegistryName(), value) != null) throw new IllegalStateException("Duplicate registration " + value.getRegistryName());
			}

			public V getValue(ResourceLocation name)
			{
				return entries.get(name);
			}
		};
	}
}
