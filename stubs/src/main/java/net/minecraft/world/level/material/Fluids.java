// Stand-in for Minecraft 1.18.2's Fluids, each registered in ForgeRegistries.FLUIDS.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids
{
	/** EMPTY */
	public static final Fluid f_76191_ = register("empty");
	/** WATER */
	public static final Fluid f_76193_ = register("water");
	/** LAVA */
	public static final Fluid f_76195_ = register("lava");

	private static Fluid register(String name)
	{
		Fluid fluid = new Fluid().setRegistryName(new ResourceLocation(name));
		ForgeRegistries.FLUIDS.register(fluid);
		return fluid;
	}
}
