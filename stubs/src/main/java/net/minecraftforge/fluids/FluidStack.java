// Stand-in for Forge's FluidStack: an amount of a fluid in mB, with an optional tag.
package net.minecraftforge.fluids;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack
{
	public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

	private final Fluid fluid;
	private int amount;
	private CompoundTag tag;

	public FluidStack(Fluid fluid, int amount)
	{
		this.fluid = fluid;
		this.amount = amount;
	}

	/** The same fluid and tag in another amount. */
	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.fluid, amount);
		// Shares the tag object, so a change to one stack's tag shows in the other; Forge's
		// constructor copies the tag.
		this.tag = stack.tag;
	}

	public Fluid getFluid()
	{
		// Returns the fluid even when the amount is zero or less; Forge's getFluid gives the empty
		// fluid for an empty stack.
		return this.fluid;
	}

	public int getAmount()
	{
		return this.amount;
	}

	public void grow(int amount)
	{
		this.amount += amount;
	}

	public void shrink(int amount)
	{
		this.amount -= amount;
	}

	public CompoundTag getTag()
	{
		return this.tag;
	}

	public void setTag(CompoundTag tag)
	{
		this.tag = tag;
	}

	public boolean isEmpty()
	{
		return this.fluid == Fluids.f_76191_ || this.amount <= 0;
	}

	/** Same fluid and tag, whatever the amounts. */
	public boolean isFluidEqual(FluidStack other)
	{
		return this.fluid == other.fluid && Objects.equals(this.tag, other.tag);
	}

	public CompoundTag writeToNBT(CompoundTag nbt)
	{
		nbt.m_128359_("FluidName", this.fluid.getRegistryName().toString());
		nbt.m_128405_("Amount", this.amount);
		if (this.tag != null) nbt.m_128365_("Tag", this.tag);
		return nbt;
	}

	/** EMPTY when the tag names no registered fluid. */
	public static FluidStack loadFluidStackFromNBT(CompoundTag nbt)
	{
		if (nbt == null || !nbt.m_128441_("FluidName")) return EMPTY;
		Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.m_128461_("FluidName")));
		if (fluid == null) return EMPTY;
		FluidStack stack = new FluidStack(fluid, nbt.m_128451_("Amount"));
		if (nbt.m_128441_("Tag")) stack.tag = nbt.m_128469_("Tag");
		return stack;
	}
}
