// Stand-in for Minecraft 1.18.2's ParticleTypes, with the one particle type the mods add.
package net.minecraft.core.particles;

public class ParticleTypes
{
	/** DRIPPING_OBSIDIAN_TEAR */
	public static final ParticleOptions f_123786_ = new ParticleOptions() {};
}
