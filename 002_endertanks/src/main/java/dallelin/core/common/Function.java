/*
 * Compares two fluid stacks, handling emptiness first.
 */
package dallelin.core.common;

import net.minecraftforge.fluids.FluidStack;

public class Function
{
	/**
	 * Same fluid, amount and tag. Any two empty stacks are equal.
	 */
	public static boolean areFluidStacksEqual(FluidStack first, FluidStack second)
	{
		// One empty and one filled stack give false; two empty stacks give true.
		if (first.isEmpty() || second.isEmpty()) return first.isEmpty() && second.isEmpty();
		return first.isFluidEqual(second) && first.getAmount() == second.getAmount();
	}
}
