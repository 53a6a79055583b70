// Stand-in for Mekanism's InfusionStack: an amount of one infuse type.
package mekanism.api.chemical.infuse;

import mekanism.api.chemical.ChemicalStack;

public class InfusionStack extends ChemicalStack<InfuseType>
{
	public static final InfusionStack EMPTY = new InfusionStack(null, 0);

	public InfusionStack(InfuseType type, long amount)
	{
		super(type, amount);
	}
}
