// Stand-in for Mekanism's ChemicalTankBuilder, for its basic tank of each kind of chemical.
package mekanism.api.chemical;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

import mekanism.api.IContentsListener;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.infuse.InfuseType;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.pigment.Pigment;
import mekanism.api.chemical.pigment.PigmentStack;
import mekanism.api.chemical.slurry.ISlurryHandler;
import mekanism.api.chemical.slurry.Slurry;
import mekanism.api.chemical.slurry.SlurryStack;
import mekanism.api.inventory.AutomationType;

public class ChemicalTankBuilder
{
	public static class BasicGasTank extends BasicChemicalTank<Gas, GasStack> implements IGasHandler
	{
		public BasicGasTank(long capacity, BiPredicate<Gas, AutomationType> canExtract, BiPredicate<Gas, AutomationType> canInsert, Predicate<Gas> validator, ChemicalAttributeValidator attributeValidator, IContentsListener listener)
		{
			super(capacity, canExtract, canInsert, validator, attributeValidator, listener, GasStack.EMPTY, GasStack::new, Gas.KIND);
		}
	}

	public static class BasicInfusionTank extends BasicChemicalTank<InfuseType, InfusionStack> implements IInfusionHandler
	{
		public BasicInfusionTank(long capacity, BiPredicate<InfuseType, AutomationType> canExtract, BiPredicate<InfuseType, AutomationType> canInsert, Predicate<InfuseType> validator, ChemicalAttributeValidator attributeValidator, IContentsListener listener)
		{
			super(capacity, canExtract, canInsert, validator, attributeValidator, listener, InfusionStack.EMPTY, InfusionStack::new, InfuseType.KIND);
		}
	}

	public static class BasicPigmentTank extends BasicChemicalTank<Pigment, PigmentStack> implements IPigmentHandler
	{
		public BasicPigmentTank(long capacity, BiPredicate<Pigment, AutomationType> canExtract, BiPredicate<Pigment, AutomationType> canInsert, Predicate<Pigment> validator, ChemicalAttributeValidator attributeValidator, IContentsListener listener)
		{
			super(capacity, canExtract, canInsert, validator, attributeValidator, listener, PigmentStack.EMPTY, PigmentStack::new, Pigment.KIND);
		}
	}

	public static class BasicSlurryTank extends BasicChemicalTank<Slurry, SlurryStack> implements ISlurryHandler
	{
		public BasicSlurryTank(long capacity, BiPredicate<Slurry, AutomationType> canExtract, BiPredicate<Slurry, AutomationType> canInsert, Predicate<Slurry> validator, ChemicalAttributeValidator attributeValidator, IContentsListener listener)
		{
			super(capacity, canExtract, canInsert, validator, attributeValidator, listener, SlurryStack.EMPTY, SlurryStack::new, Slurry.KIND);
		}
	}
}
