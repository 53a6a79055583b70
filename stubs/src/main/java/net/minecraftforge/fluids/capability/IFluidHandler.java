// Stand-in for Forge's IFluidHandler: tanks that take and give fluid.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler
{
	enum FluidAction
	{
		EXECUTE, SIMULATE;

		public boolean execute()
		{
			return this == EXECUTE;
		}
	}

	int getTanks();

	FluidStack getFluidInTank(int tank);

	int getTankCapacity(int tank);

	boolean isFluidValid(int tank, FluidStack stack);

	/** Returns the amount taken. */
	int fill(FluidStack resource, FluidAction action);

	/** Returns what was (or would be) drained. */
	FluidStack drain(FluidStack resource, FluidAction action);

	FluidStack drain(int maxDrain, FluidAction action);
}
