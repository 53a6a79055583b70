/*
 * Places a fixed direction limit on another pigment handler. TypePigment builds one insert-only
 * and one extract-only wrapper over a single tank, so both act on that tank's contents.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.pigment.PigmentStack;

class WrapperPigmentHandler implements IPigmentHandler
{
	private final IPigmentHandler parent;
	/**
	 * When false, both insert overloads return the whole input stack, signalling that nothing went
	 * in.
	 */
	private final boolean canInsert;
	/**
	 * When false, all three extract overloads return PigmentStack.EMPTY and leave the parent
	 * untouched.
	 */
	private final boolean canExtract;

	WrapperPigmentHandler(IPigmentHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}

	public int getTanks()
	{
		return this.parent.getTanks();
	}

	public PigmentStack getChemicalInTank(int tank)
	{
		return this.parent.getChemicalInTank(tank);
	}

	public void setChemicalInTank(int tank, PigmentStack stack)
	{
		// Ignores the flags, so even a restricted view can overwrite the parent's contents here.
		this.parent.setChemicalInTank(tank, stack);
	}

	public long getTankCapacity(int tank)
	{
		return this.parent.getTankCapacity(tank);
	}

	public boolean isValid(int tank, PigmentStack stack)
	{
		return this.parent.isValid(tank, stack);
	}

	public PigmentStack insertChemical(int tank, PigmentStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(tank, stack, action) : stack;
	}

	public PigmentStack insertChemical(PigmentStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(stack, action) : stack;
	}

	public PigmentStack extractChemical(int tank, long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(tank, amount, action) : PigmentStack.EMPTY;
	}

	public PigmentStack extractChemical(long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(amount, action) : PigmentStack.EMPTY;
	}

	public PigmentStack extractChemical(PigmentStack stack, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(stack, action) : PigmentStack.EMPTY;
	}
}
