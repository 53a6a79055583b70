// Stand-in for Mekanism's Pigment.
package mekanism.api.chemical.pigment;

import mekanism.api.chemical.Chemical;

import net.minecraft.resources.ResourceLocation;

public class Pigment extends Chemical<Pigment>
{
	public static final String KIND = "pigment";

	public Pigment(ResourceLocation registryName)
	{
		super(KIND, registryName);
	}
}
