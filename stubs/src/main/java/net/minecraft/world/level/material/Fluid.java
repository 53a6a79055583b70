// Stand-in for Minecraft 1.18.2's Fluid, with Forge's attributes.
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Fluid extends ForgeRegistryEntry<Fluid>
{
	public FluidAttributes getAttributes()
	{
		return new FluidAttributes(this);
	}
}
