// Stand-in for Mekanism's Chemical: a gas, infuse type, pigment or slurry, found by kind and registry name.
package mekanism.api.chemical;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public abstract class Chemical<CHEMICAL extends Chemical<CHEMICAL>>
{
	private static final Map<String, Chemical<?>> REGISTRY = new HashMap<>();

	private final String kind;
	private final ResourceLocation registryName;

	protected Chemical(String kind, ResourceLocation registryName)
	{
		this.kind = kind;
		this.registryName = registryName;
		// Building a chemical registers it here, unlike Mekanism, where chemicals go into a Forge
		// registry.
		REGISTRY.put(kind + "/" + registryName, this);
	}

	public ResourceLocation getRegistryName()
	{
		return this.registryName;
	}

	public String getTranslationKey()
	{
		return this.kind + "." + this.registryName.toString().replace(':', '.');
	}

	/** The chemical of that kind and name, or null. */
	@SuppressWarnings("unchecked")
	static <CHEMICAL extends Chemical<CHEMICAL>> CHEMICAL getFromRegistry(String kind, ResourceLocation registryName)
	{
		return (CHEMICAL) REGISTRY.get(kind + "/" + registryName);
	}
}
