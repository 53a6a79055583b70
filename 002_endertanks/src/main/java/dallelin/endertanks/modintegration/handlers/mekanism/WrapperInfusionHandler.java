/*
 * Places a fixed direction limit on another infusion handler. It stores nothing itself, so every
 * wrapper over one parent sees that parent's contents.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.infuse.InfusionStack;

// Delegates to the parent handler, blocking insertion or extraction as configured
public class WrapperInfusionHandler implements IInfusionHandler
{
	private final IInfusionHandler parent;
	/**
	 * When false, both insert overloads hand the input stack back unchanged, meaning none was
	 * accepted.
	 */
	private final boolean canInsert;
	/**
	 * When false, all three extract overloads give InfusionStack.EMPTY and never reach the parent.
	 */
	private final boolean canExtract;

	WrapperInfusionHandler(IInfusionHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}

	public int getTanks()
	{
		return this.parent.getTanks();
	}

	public InfusionStack getChemicalInTank(int tank)
	{
		return this.parent.getChemicalInTank(tank);
	}

	public void setChemicalInTank(int tank, InfusionStack stack)
	{
		// Unaffected by either flag, so this still writes straight into the parent.
		this.parent.setChemicalInTank(tank, stack);
	}

	public long getTankCapacity(int tank)
	{
		return this.parent.getTankCapacity(tank);
	}

	public boolean isValid(int tank, InfusionStack stack)
	{
		return this.parent.isValid(tank, stack);
	}

	public InfusionStack insertChemical(int tank, InfusionStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(tank, stack, action) : stack;
	}

	public InfusionStack insertChemical(InfusionStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(stack, action) : stack;
	}

	public InfusionStack extractChemical(int tank, long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(tank, amount, action) : InfusionStack.EMPTY;
	}

	public InfusionStack extractChemical(long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(amount, action) : InfusionStack.EMPTY;
	}

	public InfusionStack extractChemical(InfusionStack stack, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(stack, action) : InfusionStack.EMPTY;
	}
}
