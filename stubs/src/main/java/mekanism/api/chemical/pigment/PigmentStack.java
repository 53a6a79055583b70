// Stand-in for Mekanism's PigmentStack: an amount of one pigment.
package mekanism.api.chemical.pigment;

import mekanism.api.chemical.ChemicalStack;

public class PigmentStack extends ChemicalStack<Pigment>
{
	public static final PigmentStack EMPTY = new PigmentStack(null, 0);

	public PigmentStack(Pigment type, long amount)
	{
		super(type, amount);
	}
}
