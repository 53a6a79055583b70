// Stand-in for Mekanism's BasicChemicalTank: one tank holding one chemical up to getCapacity().
package mekanism.api.chemical;

import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.inventory.AutomationType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class BasicChemicalTank<CHEMICAL extends Chemical<CHEMICAL>, STACK extends ChemicalStack<CHEMICAL>> implements IChemicalHandler<CHEMICAL, STACK>
{
	private final long capacity;
	private final BiPredicate<CHEMICAL, AutomationType> canExtract;
	private final BiPredicate<CHEMICAL, AutomationType> canInsert;
	private final Predicate<CHEMICAL> validator;
	private final ChemicalAttributeValidator attributeValidator;
	private final IContentsListener listener;
	private final STACK empty;
	private final BiFunction<CHEMICAL, Long, STACK> stackFactory;
	private final String kind;
	private STACK stored;

	protected BasicChemicalTank(long capacity, BiPredicate<CHEMICAL, AutomationType> canExtract, BiPredicate<CHEMICAL, AutomationType> canInsert, Predicate<CHEMICAL> validator,
			ChemicalAttributeValidator attributeValidator, IContentsListener listener, STACK empty, BiFunction<CHEMICAL, Long, STACK> stackFactory, String kind)
	{
		this.capacity = capacity;
		this.canExtract = canExtract;
		this.canInsert = canInsert;
		this.validator = validator;
		this.attributeValidator = attributeValidator;
		this.listener = listener;
		this.empty = this.stored = empty;
		this.stackFactory = stackFactory;
		this.kind = kind;
	}

	public long getCapacity()
	{
		return this.capacity;
	}

	public STACK getStack()
	{
		return this.stored;
	}

	public long getStored()
	{
		return this.stored.getAmount();
	}

	public boolean isEmpty()
	{
		return this.stored.isEmpty();
	}

	public void onContentsChanged()
	{
		if (this.listener != null) this.listener.onContentsChanged();
	}

	private void setStored(CHEMICAL type, long amount)
	{
		this.stored = amount > 0 ? this.stackFactory.apply(type, amount) : this.empty;
		onContentsChanged();
	}

	public int getTanks()
	{
		return 1;
	}

	/**
	 * Every per-tank method here ignores the tank index, so tank 1 reads the stored stack;
	 * Mekanism's tank gives its empty stack for any index but 0.
	 */
	public STACK getChemicalInTank(int tank)
	{
		return this.stored;
	}

	public void setChemicalInTank(int tank, STACK stack)
	{
		setStored(stack.getType(), stack.getAmount());
	}

	public long getTankCapacity(int tank)
	{
		return getCapacity();
	}

	public boolean isValid(int tank, STACK stack)
	{
		return this.validator.test(stack.getType()) && (this.attributeValidator == null || this.attributeValidator.process(stack));
	}

	public STACK insertChemical(int tank, STACK stack, Action action)
	{
		if (stack.isEmpty() || !isValid(tank, stack) || !this.canInsert.test(stack.getType(), AutomationType.EXTERNAL)) return stack;
		if (!isEmpty() && this.stored.getType() != stack.getType()) return stack;
		long accepted = Math.min(stack.getAmount(), getCapacity() - getStored());
		if (accepted <= 0) return stack;
		if (action.execute()) setStored(stack.getType(), getStored() + accepted);
		return accepted == stack.getAmount() ? this.empty : this.stackFactory.apply(stack.getType(), stack.getAmount() - accepted);
	}

	public STACK extractChemical(int tank, long amount, Action action)
	{
		if (isEmpty() || amount <= 0 || !this.canExtract.test(this.stored.getType(), AutomationType.EXTERNAL)) return this.empty;
		CHEMICAL type = this.stored.getType();
		long taken = Math.min(amount, getStored());
		if (action.execute()) setStored(type, getStored() - taken);
		return this.stackFactory.apply(type, taken);
	}

	public CompoundTag serializeNBT()
	{
		CompoundTag nbt = new CompoundTag();
		if (isEmpty()) return nbt;
		nbt.m_128359_(this.kind, this.stored.getType().getRegistryName().toString());
		nbt.m_128356_("amount", this.stored.getAmount());
		return nbt;
	}

	/** An unknown chemical reads as an empty tank. */
	public void deserializeNBT(CompoundTag nbt)
	{
		CHEMICAL type = nbt.m_128441_(this.kind) ? Chemical.getFromRegistry(this.kind, new ResourceLocation(nbt.m_128461_(this.kind))) : null;
		this.stored = type != null && nbt.m_128454_("amount") > 0 ? this.stackFactory.apply(type, nbt.m_128454_("amount")) : this.empty;
	}
}
