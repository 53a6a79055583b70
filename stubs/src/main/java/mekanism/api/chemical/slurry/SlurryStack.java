// Stand-in for Mekanism's SlurryStack: an amount of one slurry.
package mekanism.api.chemical.slurry;

import mekanism.api.chemical.ChemicalStack;

public class SlurryStack extends ChemicalStack<Slurry>
{
	/**
	 * Holds a null slurry; Mekanism's EMPTY holds its registered empty slurry.
	 */
	public static final SlurryStack EMPTY = new SlurryStack(null, 0);

	public SlurryStack(Slurry type, long amount)
	{
		super(type, amount);
	}
}
