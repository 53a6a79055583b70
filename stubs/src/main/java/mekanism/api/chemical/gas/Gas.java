// Stand-in for Mekanism's Gas.
package mekanism.api.chemical.gas;

import mekanism.api.chemical.Chemical;

import net.minecraft.resources.ResourceLocation;

public class Gas extends Chemical<Gas>
{
	public static final String KIND = "gas";

	public Gas(ResourceLocation registryName)
	{
		super(KIND, registryName);
	}
}
