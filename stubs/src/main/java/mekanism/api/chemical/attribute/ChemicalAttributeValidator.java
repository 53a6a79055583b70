// Stand-in for Mekanism's ChemicalAttributeValidator: which chemicals a tank accepts by their attributes.
package mekanism.api.chemical.attribute;

import mekanism.api.chemical.ChemicalStack;

public interface ChemicalAttributeValidator
{
	ChemicalAttributeValidator ALWAYS_ALLOW = stack -> true;

	boolean process(ChemicalStack<?> stack);
}
