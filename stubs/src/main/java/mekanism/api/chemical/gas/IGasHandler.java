// Stand-in for Mekanism's IGasHandler.
package mekanism.api.chemical.gas;

import mekanism.api.chemical.IChemicalHandler;

public interface IGasHandler extends IChemicalHandler<Gas, GasStack>
{
}
