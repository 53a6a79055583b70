/*
 * Presents another gas handler under a fixed direction limit. The wrapper keeps no contents of its
 * own, so several wrappers over one parent read and change the same gas.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;

// Delegates to the parent handler, blocking insertion or extraction as configured
class WrapperGasHandler implements IGasHandler
{
	private final IGasHandler parent;
	/**
	 * When false, both insert overloads return the full input stack, which callers read as nothing
	 * accepted.
	 */
	private final boolean canInsert;
	/**
	 * When false, all three extract overloads return GasStack.EMPTY without touching the parent.
	 */
	private final boolean canExtract;

	WrapperGasHandler(IGasHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}

	public int getTanks()
	{
		return this.parent.getTanks();
	}

	public GasStack getChemicalInTank(int tank)
	{
		return this.parent.getChemicalInTank(tank);
	}

	public void setChemicalInTank(int tank, GasStack stack)
	{
		// Passes through whatever the flags are set to, so a direct set always reaches the parent.
		this.parent.setChemicalInTank(tank, stack);
	}

	public long getTankCapacity(int tank)
	{
		return this.parent.getTankCapacity(tank);
	}

	public boolean isValid(int tank, GasStack stack)
	{
		return this.parent.isValid(tank, stack);
	}

	public GasStack insertChemical(int tank, GasStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(tank, stack, action) : stack;
	}

	public GasStack insertChemical(GasStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(stack, action) : stack;
	}

	public GasStack extractChemical(int tank, long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(tank, amount, action) : GasStack.EMPTY;
	}

	public GasStack extractChemical(long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(amount, action) : GasStack.EMPTY;
	}

	public GasStack extractChemical(GasStack stack, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(stack, action) : GasStack.EMPTY;
	}
}
