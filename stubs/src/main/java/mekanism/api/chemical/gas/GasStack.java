// Stand-in for Mekanism's GasStack: an amount of one gas.
package mekanism.api.chemical.gas;

import mekanism.api.chemical.ChemicalStack;

public class GasStack extends ChemicalStack<Gas>
{
	public static final GasStack EMPTY = new GasStack(null, 0);

	public GasStack(Gas type, long amount)
	{
		super(type, amount);
	}
}
