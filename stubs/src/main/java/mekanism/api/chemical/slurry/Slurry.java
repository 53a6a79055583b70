// Stand-in for Mekanism's Slurry.
package mekanism.api.chemical.slurry;

import mekanism.api.chemical.Chemical;

import net.minecraft.resources.ResourceLocation;

public class Slurry extends Chemical<Slurry>
{
	public static final String KIND = "slurry";

	public Slurry(ResourceLocation registryName)
	{
		super(KIND, registryName);
	}
}
