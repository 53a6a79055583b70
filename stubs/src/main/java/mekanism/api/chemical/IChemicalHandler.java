// Stand-in for Mekanism's IChemicalHandler: tanks of one kind of chemical. The overloads without a tank index use
// the first tank.
package mekanism.api.chemical;

import mekanism.api.Action;

public interface IChemicalHandler<CHEMICAL extends Chemical<CHEMICAL>, STACK extends ChemicalStack<CHEMICAL>>
{
	int getTanks();

	STACK getChemicalInTank(int tank);

	void setChemicalInTank(int tank, STACK stack);

	long getTankCapacity(int tank);

	boolean isValid(int tank, STACK stack);

	/** Returns what was (or would be) left over. */
	STACK insertChemical(int tank, STACK stack, Action action);

	/** Returns what was (or would be) taken out. */
	STACK extractChemical(int tank, long amount, Action action);

	/**
	 * Mekanism's version spreads the stack over every tank; here only tank 0 is tried.
	 */
	default STACK insertChemical(STACK stack, Action action)
	{
		return insertChemical(0, stack, action);
	}

	default STACK extractChemical(long amount, Action action)
	{
		return extractChemical(0, amount, action);
	}

	/** Takes out only the stack's chemical: nothing when the tank holds another. */
	default STACK extractChemical(STACK stack, Action action)
	{
		return extractChemical(0, getChemicalInTank(0).getType() == stack.getType() ? stack.getAmount() : 0, action);
	}
}
