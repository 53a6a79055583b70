/*
 * Stores Mekanism infusion types for each ender tank and pumps them between that store and
 * neighbouring block entities. init registers a single shared Provider under the infusion handler
 * capability only when the storeMekanismInfusion option is enabled. Every handler owns one
 * BasicInfusionTank whose capacity comes from the handler's mutable tankCapacity field and whose
 * change hook calls the owning IEnderTankInfo. getTank returns either that tank or one of two
 * wrappers around it, so every access mode works on the same contents.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import dallelin.endertanks.Configuration;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.IEnderTankInfo;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.StorageAccessMode;

public class TypeInfusion
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismInfusion.get() && IInfusionHandler.class != null)
		{
			HandlerRegistry.register(Capabilities.INFUSION_HANDLER_CAPABILITY, InfusionTankHandler.Provider.INSTANCE);
		}
	}

	public static class InfusionTankHandler implements ITankHandler<IInfusionHandler>
	{
		private final ChemicalTankBuilder.BasicInfusionTank infusionTank;
		private final IInfusionHandler infusionTankInsertOnly;
		private final IInfusionHandler infusionTankExtractOnly;
		/**
		 * Capacity in mB: a tank getCapacity() of 4 gives 4000. setCapacity changes it, and the
		 * overridden getCapacity picks the change up at once.
		 */
		private long tankCapacity;

		public InfusionTankHandler(IEnderTankInfo tank)
		{
			this.tankCapacity = 1000L * tank.getCapacity();
			// The accept-all predicates and ALWAYS_ALLOW leave capacity and the access wrappers as
			// the only limits on what the tank holds.
			this.infusionTank = new ChemicalTankBuilder.BasicInfusionTank(this.tankCapacity, (stack, type) -> true, (stack, type) -> true, stack -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				@Override
				public long getCapacity()
				{
					// Capacity follows the handler so it can change after construction
					return InfusionTankHandler.this.tankCapacity;
				}

				@Override
				public void onContentsChanged()
				{
					tank.notifyContentsChange();
				}
			};
			this.infusionTankInsertOnly = new WrapperInfusionHandler(this.infusionTank, true, false);
			this.infusionTankExtractOnly = new WrapperInfusionHandler(this.infusionTank, false, true);
		}

		@Override
		public IInfusionHandler getTank(StorageAccessMode access)
		{
			return switch (access)
			{
				case INSERT_ONLY -> this.infusionTankInsertOnly;
				case EXTRACT_ONLY -> this.infusionTankExtractOnly;
				default -> this.infusionTank;
			};
		}

		@Override
		public void setCapacity(int capacity)
		{
			int newCapacity = 1000 * capacity;

			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				// Changing just the field does not trigger the tank's own notification, so it is
				// raised here. This happens only when the value really differs.
				this.infusionTank.onContentsChanged();
			}
		}

		@Override
		public void load(CompoundTag nbt)
		{
			this.infusionTank.deserializeNBT(nbt);
		}

		@Override
		public CompoundTag save()
		{
			// Nothing is written for an empty tank; the caller receives null.
			return !this.infusionTank.isEmpty() ? this.infusionTank.serializeNBT() : null;
		}

		@Override
		public MutableComponent getContentsInfo()
		{
			InfusionStack stack = this.infusionTank.getStack();

			if (!stack.isEmpty())
			{
				// Returns null when empty. Otherwise it shows thousands: 250 units in a 4000 tank
				// read " [0.25K/4K mB]".
				return new TextComponent(" ").m_7220_(new TranslatableComponent("info.endertanks.tank.type.mekanism.infusion")).m_130946_(" ")
					.m_7220_(new TranslatableComponent(stack.getType().getTranslationKey())).m_130946_(" [" + ((float) stack.getAmount() / 1000F) + "K/" + this.infusionTank.getCapacity() / 1000L + "K mB]");
			}

			return null;
		}

		@Override
		public void preformPumpAction(Level world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// The tank pulls only while it has room, and it pulls before pushing, so infusion
			// drawn in may be passed on within the same call.
			if (this.infusionTank.getStored() < this.infusionTank.getCapacity())
			{
				IInfusionHandler fromHandler = this.getHandler(world.m_7702_(pullFromPos), facing);

				if (fromHandler != null)
				{
					InfusionStack infusionStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					// Remainder subtraction gives the amount the tank would accept. If 500 is
					// offered and 0 comes back, used is 500. If the tank is full, used is 0 and
					// nothing is extracted for real.
					long used = infusionStack.getAmount() - this.infusionTank.insertChemical(infusionStack, Action.SIMULATE).getAmount();

					if (used > 0)
					{
						this.infusionTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
					}
				}
			}

			if (!this.infusionTank.isEmpty())
			{
				IInfusionHandler toHandler = this.getHandler(world.m_7702_(pushToPos), facing.m_122424_());

				if (toHandler != null)
				{
					InfusionStack infusionStack = this.infusionTank.extractChemical(pumpCapacity, Action.SIMULATE);
					// Pushing uses the same pattern toward the target, so the tank gives up only
					// what the target reports it can take.
					long used = infusionStack.getAmount() - toHandler.insertChemical(infusionStack, Action.SIMULATE).getAmount();

					if (used > 0)
					{
						toHandler.insertChemical(this.infusionTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
					}
				}
			}
		}

		@Override
		public int getComparatorOutput()
		{
			long amount = this.infusionTank.getStack().getAmount();
			float fill = (float) amount / (float) this.infusionTank.getCapacity();
			// An empty tank reads 0. Any stored amount adds 1 to Mth.m_14143_ of the fill fraction
			// times 14.
			return Mth.m_14143_(fill * 14F) + (amount > 0 ? 1 : 0);
		}

		@Override
		public Component getDisplayName() { return new TranslatableComponent("info.endertanks.tank.type.mekanism.infusion"); }

		public IInfusionHandler getHandler(BlockEntity tile, Direction facing)
		{
			// Null means no block entity, or no infusion capability on the requested side. The
			// pump then does nothing in that direction.
			return tile == null ? null : tile.getCapability(Capabilities.INFUSION_HANDLER_CAPABILITY, facing).orElse(null);
		}

		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IInfusionHandler>
		{
			/**
			 * Shared by registration, while create still makes a separate handler and tank for
			 * each ender tank.
			 */
			public static Provider INSTANCE = new Provider();

			@Override
			public ITankHandler<IInfusionHandler> create(IEnderTankInfo tank)
			{
				return new InfusionTankHandler(tank);
			}
		}
	}
}
