/*
 * Places a fixed direction limit on another slurry handler. TypeSlurry creates one insert-only and
 * one extract-only instance over a single tank, and both act on that tank's contents.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.slurry.ISlurryHandler;
import mekanism.api.chemical.slurry.SlurryStack;

class WrapperSlurryHandler implements ISlurryHandler
{
	private final ISlurryHandler parent;
	/**
	 * When false, both insert overloads give back the full input stack, so the caller sees nothing
	 * stored.
	 */
	private final boolean canInsert;
	/**
	 * When false, all three extract overloads return SlurryStack.EMPTY without calling the parent.
	 */
	private final boolean canExtract;

	WrapperSlurryHandler(ISlurryHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}

	public int getTanks()
	{
		return this.parent.getTanks();
	}

	public SlurryStack getChemicalInTank(int tank)
	{
		return this.parent.getChemicalInTank(tank);
	}

	public void setChemicalInTank(int tank, SlurryStack stack)
	{
		// Not gated by either flag, so this write always reaches the parent.
		this.parent.setChemicalInTank(tank, stack);
	}

	public long getTankCapacity(int tank)
	{
		return this.parent.getTankCapacity(tank);
	}

	public boolean isValid(int tank, SlurryStack stack)
	{
		return this.parent.isValid(tank, stack);
	}

	public SlurryStack insertChemical(int tank, SlurryStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(tank, stack, action) : stack;
	}

	public SlurryStack insertChemical(SlurryStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(stack, action) : stack;
	}

	public SlurryStack extractChemical(int tank, long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(tank, amount, action) : SlurryStack.EMPTY;
	}

	public SlurryStack extractChemical(long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(amount, action) : SlurryStack.EMPTY;
	}

	public SlurryStack extractChemical(SlurryStack stack, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(stack, action) : SlurryStack.EMPTY;
	}
}
