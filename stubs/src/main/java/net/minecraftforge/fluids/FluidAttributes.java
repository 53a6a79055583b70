// Stand-in for Forge's FluidAttributes: a fluid's translation key.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public class FluidAttributes
{
	private final Fluid fluid;

	public FluidAttributes(Fluid fluid)
	{
		this.fluid = fluid;
	}

	public String getTranslationKey(FluidStack stack)
	{
		// Built from the registry name here; Forge returns the key its builder set.
		return "fluid." + this.fluid.getRegistryName().toString().replace(':', '.');
	}
}
