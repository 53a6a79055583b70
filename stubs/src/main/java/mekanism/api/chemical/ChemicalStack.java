// Stand-in for Mekanism's ChemicalStack: an amount of one chemical.
package mekanism.api.chemical;

public abstract class ChemicalStack<CHEMICAL extends Chemical<CHEMICAL>>
{
	private final CHEMICAL type;
	private final long amount;

	protected ChemicalStack(CHEMICAL type, long amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public CHEMICAL getType()
	{
		return this.type;
	}

	public long getAmount()
	{
		return this.amount;
	}

	public boolean isEmpty()
	{
		// A null type means empty; Mekanism uses an empty chemical.
		return this.type == null || this.amount <= 0;
	}
}
