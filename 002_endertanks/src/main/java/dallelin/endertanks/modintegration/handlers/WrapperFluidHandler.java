/*
 * Gives a restricted view of another IFluidHandler: queries always pass through, while fill and
 * both drain methods are cut off by two flags fixed at construction.
 */
package dallelin.endertanks.modintegration.handlers;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

// Delegates to the parent handler, blocking filling or draining as configured
class WrapperFluidHandler implements IFluidHandler
{
	private final IFluidHandler parent;
	/**
	 * False makes fill return 0 for both SIMULATE and EXECUTE, so a caller's simulation already
	 * shows the block.
	 */
	private final boolean canInsert;
	/**
	 * Checked by both drain methods, so draining by amount and draining by matching stack are
	 * blocked together.
	 */
	private final boolean canExtract;

	WrapperFluidHandler(IFluidHandler parent, boolean canInsert, boolean canExtract)
	{
		// Only the reference is kept, so the contents stay shared and changes made through any
		// wrapper of the same parent show in all of them.
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}

	/**
	 * Queries are always forwarded, so blocked sides still report contents and capacity.
	 */
	public int getTanks()
	{
		return this.parent.getTanks();
	}

	public FluidStack getFluidInTank(int tank)
	{
		return this.parent.getFluidInTank(tank);
	}

	public int getTankCapacity(int tank)
	{
		return this.parent.getTankCapacity(tank);
	}

	public boolean isFluidValid(int tank, FluidStack stack)
	{
		return this.parent.isFluidValid(tank, stack);
	}

	/**
	 * With filling blocked nothing is accepted.
	 */
	public int fill(FluidStack resource, FluidAction action)
	{
		return this.canInsert ? this.parent.fill(resource, action) : 0;
	}

	/**
	 * With draining blocked both drain overloads return EMPTY and the parent is never touched.
	 */
	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		return this.canExtract ? this.parent.drain(resource, action) : FluidStack.EMPTY;
	}

	public FluidStack drain(int maxDrain, FluidAction action)
	{
		return this.canExtract ? this.parent.drain(maxDrain, action) : FluidStack.EMPTY;
	}
}
