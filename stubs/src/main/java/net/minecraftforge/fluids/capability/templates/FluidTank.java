// Stand-in for Forge's FluidTank: one tank holding one fluid up to its capacity.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler
{
	protected FluidStack fluid = FluidStack.EMPTY;
	protected int capacity;

	public FluidTank(int capacity)
	{
		this.capacity = capacity;
	}

	public FluidTank setCapacity(int capacity)
	{
		this.capacity = capacity;
		return this;
	}

	public int getCapacity()
	{
		return this.capacity;
	}

	public FluidStack getFluid()
	{
		return this.fluid;
	}

	public void setFluid(FluidStack stack)
	{
		this.fluid = stack;
	}

	public int getFluidAmount()
	{
		return this.fluid.getAmount();
	}

	public boolean isEmpty()
	{
		return this.fluid.isEmpty();
	}

	public CompoundTag writeToNBT(CompoundTag nbt)
	{
		return this.fluid.writeToNBT(nbt);
	}

	protected void onContentsChanged()
	{
	}

	public int getTanks()
	{
		return 1;
	}

	public FluidStack getFluidInTank(int tank)
	{
		return getFluid();
	}

	public int getTankCapacity(int tank)
	{
		return getCapacity();
	}

	public boolean isFluidValid(int tank, FluidStack stack)
	{
		// Always true in this stub, and fill never asks it; Forge's FluidTank checks its validator
		// here, and its fill refuses fluid that the check rejects.
		return true;
	}

	public int fill(FluidStack resource, FluidAction action)
	{
		if (resource.isEmpty() || (!this.fluid.isEmpty() && !this.fluid.isFluidEqual(resource))) return 0;
		int filled = Math.max(0, Math.min(getCapacity() - getFluidAmount(), resource.getAmount()));

		if (filled > 0 && action.execute())
		{
			if (this.fluid.isEmpty()) this.fluid = new FluidStack(resource, filled);
			else this.fluid.grow(filled);
			onContentsChanged();
		}

		return filled;
	}

	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		return resource.isEmpty() || !resource.isFluidEqual(this.fluid) ? FluidStack.EMPTY : drain(resource.getAmount(), action);
	}

	public FluidStack drain(int maxDrain, FluidAction action)
	{
		int drained = Math.min(maxDrain, getFluidAmount());
		if (drained <= 0) return FluidStack.EMPTY;
		FluidStack stack = new FluidStack(this.fluid, drained);

		if (action.execute())
		{
			this.fluid.shrink(drained);
			if (this.fluid.isEmpty()) this.fluid = FluidStack.EMPTY;
			onContentsChanged();
		}

		return stack;
	}
}
