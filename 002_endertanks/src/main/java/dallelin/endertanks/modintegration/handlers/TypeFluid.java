/*
 * Keeps one fluid store for each ender tank and moves fluid between it and the blocks at the pull
 * and push positions. init registers a Provider under the fluid handler capability, and each
 * create call builds a FluidTankHandler around a FluidTank holding 1000 mB per unit of the tank's
 * getCapacity(). Content and capacity changes on that FluidTank are passed to the owning
 * IEnderTankInfo through notifyContentsChange. The insert-only and extract-only wrappers wrap that
 * same FluidTank, so all three views share one stock of fluid.
 */
package dallelin.endertanks.modintegration.handlers;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import dallelin.core.common.CapabilityHelper;
import dallelin.core.common.Function;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.IEnderTankInfo;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.common.misc.CauldronHelper;

public class TypeFluid
{
	public static void init()
	{
		HandlerRegistry.register(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, new FluidTankHandler.Provider());
	}

	public static class FluidTankHandler implements ITankHandler<IFluidHandler>
	{
		private final FluidTank fluidTank;
		private final IFluidHandler fluidTankInsertOnly;
		private final IFluidHandler fluidTankExtractOnly;

		public FluidTankHandler(IEnderTankInfo tank)
		{
			// A getCapacity() of 16 gives a 16000 mB tank.
			this.fluidTank = new FluidTank(1000 * tank.getCapacity())
			{
				@Override
				public void setFluid(FluidStack fluid)
				{
					// Notifies only when Function.areFluidStacksEqual reports a difference, so
					// loading identical contents raises no change notification.
					if (!Function.areFluidStacksEqual(this.getFluid(), fluid))
					{
						super.setFluid(fluid);
						this.onContentsChanged();
					}
				}

				@Override
				public FluidTank setCapacity(int capacity)
				{
					// Notifies only on a real capacity change and returns the tank so calls can be
					// chained as with the parent method.
					if (this.getCapacity() != capacity)
					{
						super.setCapacity(capacity);
						this.onContentsChanged();
					}

					return this;
				}

				protected void onContentsChanged()
				{
					tank.notifyContentsChange();
				}
			};
			// Both wrappers hold this.fluidTank itself, so fluid inserted through one can be seen
			// through the other and through the unrestricted view.
			this.fluidTankInsertOnly = new WrapperFluidHandler(this.fluidTank, true, false);
			this.fluidTankExtractOnly = new WrapperFluidHandler(this.fluidTank, false, true);
		}

		@Override
		public IFluidHandler getTank(StorageAccessMode access)
		{
			// Any access mode other than INSERT_ONLY and EXTRACT_ONLY gets the unrestricted tank.
			switch (access)
			{
				case INSERT_ONLY: return this.fluidTankInsertOnly;
				case EXTRACT_ONLY: return this.fluidTankExtractOnly;
				default: return this.fluidTank;
			}
		}

		@Override
		public void setCapacity(int capacity)
		{
			this.fluidTank.setCapacity(1000 * capacity);
		}

		@Override
		public void load(CompoundTag nbt)
		{
			this.fluidTank.setFluid(FluidStack.loadFluidStackFromNBT(nbt));
		}

		@Override
		public CompoundTag save()
		{
			// An empty tank is saved as null rather than as an empty tag, so callers must handle a
			// null result.
			return this.fluidTank.getFluidAmount() > 0 ? this.fluidTank.writeToNBT(new CompoundTag()) : null;
		}

		@Override
		public MutableComponent getContentsInfo()
		{
			FluidStack stack = this.fluidTank.getFluid();

			if (!stack.isEmpty())
			{
				// Amounts are shown in thousands: 2500 mB in a 16000 mB tank gives " [2.5K/16K
				// mB]". The capacity uses integer division, so a 16500 mB tank also shows 16K.
				return new TextComponent(" ").m_7220_(new TranslatableComponent("info.endertanks.tank.type.fluid")).m_130946_(" ")
					.m_7220_(new TranslatableComponent(stack.getFluid().getAttributes().getTranslationKey(stack))).m_130946_(" [" + ((float) stack.getAmount() / 1000F) + "K/" + this.fluidTank.getCapacity() / 1000 + "K mB]");
			}

			return null;
		}

		@Override
		public void preformPumpAction(Level world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// The pull step runs first and only while there is free space. The push step then sees
			// what was just pulled, so fluid can pass straight through in one call.
			if (this.fluidTank.getFluidAmount() < this.fluidTank.getCapacity())
			{
				IFluidHandler fromHandler = CapabilityHelper.FLUIDS.getHandler(world.m_7702_(pullFromPos), facing);

				if (fromHandler != null)
				{
					// Both sides are simulated first, then exactly the accepted amount is drained
					// for real. With pumpCapacity 1000, a source holding 800 and 500 mB free, the
					// simulated drain gives 800, used is 500 and only 500 leaves the source.
					FluidStack fluidStack = fromHandler.drain(pumpCapacity, IFluidHandler.FluidAction.SIMULATE);
					int used = this.fluidTank.fill(fluidStack, IFluidHandler.FluidAction.SIMULATE);

					if (used > 0)
					{
						this.fluidTank.fill(fromHandler.drain(used, IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
					}
				}
				else
				{
					BlockState fromState = world.m_8055_(pullFromPos);

					// When the pull position has no fluid handler, a cauldron there is drained
					// through CauldronHelper instead.
					if (fromState.m_60734_() instanceof AbstractCauldronBlock)
					{
						CauldronHelper.drainCauldron(fromState, world, pullFromPos, this.fluidTank);
					}
				}
			}

			if (!this.fluidTank.isEmpty())
			{
				IFluidHandler toHandler = CapabilityHelper.FLUIDS.getHandler(world.m_7702_(pushToPos), facing.m_122424_());

				if (toHandler != null)
				{
					FluidStack fluidStack = this.fluidTank.drain(pumpCapacity, IFluidHandler.FluidAction.SIMULATE);
					int used = toHandler.fill(fluidStack, IFluidHandler.FluidAction.SIMULATE);

					if (used > 0)
					{
						toHandler.fill(this.fluidTank.drain(used, IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
					}
				}
				else
				{
					BlockState toState = world.m_8055_(pushToPos);

					if (toState.m_60734_() instanceof AbstractCauldronBlock)
					{
						CauldronHelper.fillCauldron(toState, world, pushToPos, this.fluidTank);
					}
				}
			}
		}

		@Override
		public int getComparatorOutput()
		{
			long amount = this.fluidTank.getFluid().getAmount();
			float fill = (float) amount / (float) this.fluidTank.getCapacity();
			// An empty tank gives 0. Otherwise the fill fraction times 14 goes through
			// Mth.m_14143_ and 1 is added. For example, 8000 of 16000 mB gives 0.5 * 14 = 7.0
			// before that call, plus 1.
			return Mth.m_14143_(fill * 14F) + (amount > 0 ? 1 : 0);
		}

		@Override
		public Component getDisplayName() { return new TranslatableComponent("info.endertanks.tank.type.fluid"); }

		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IFluidHandler>
		{
			@Override
			public ITankHandler<IFluidHandler> create(IEnderTankInfo tank)
			{
				return new FluidTankHandler(tank);
			}
		}
	}
}
