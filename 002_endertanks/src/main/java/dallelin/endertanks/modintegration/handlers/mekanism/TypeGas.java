/*
 * Stores Mekanism gas for each ender tank and pumps it between that store and the block entities
 * at the pull and push positions. init registers one shared Provider under the gas handler
 * capability, but only while the storeMekanismGas option is on. Each create call builds a
 * GasTankHandler around one BasicGasTank. That tank reads its capacity from the handler's
 * tankCapacity field and passes every change to the owning IEnderTankInfo. The insert-only and
 * extract-only wrappers wrap that same tank.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;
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

public class TypeGas
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismGas.get() && IGasHandler.class != null)
		{
			HandlerRegistry.register(Capabilities.GAS_HANDLER_CAPABILITY, GasTankHandler.Provider.INSTANCE);
		}
	}

	public static class GasTankHandler implements ITankHandler<IGasHandler>
	{
		private final ChemicalTankBuilder.BasicGasTank gasTank;
		private final IGasHandler gasTankInsertOnly;
		private final IGasHandler gasTankExtractOnly;
		/**
		 * Holds the capacity in mB, 1000 per unit of the tank's getCapacity(). The tank's
		 * overridden getCapacity reads it on every call.
		 */
		private long tankCapacity;

		public GasTankHandler(IEnderTankInfo tank)
		{
			this.tankCapacity = 1000L * tank.getCapacity();
			// Every insert, extract and validity check accepts any gas, so limits come only from
			// capacity and from the wrappers that getTank hands out.
			this.gasTank = new ChemicalTankBuilder.BasicGasTank(this.tankCapacity, (stack, type) -> true, (stack, type) -> true, stack -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				@Override
				public long getCapacity()
				{
					// Capacity follows the handler so it can change after construction
					return GasTankHandler.this.tankCapacity;
				}

				@Override
				public void onContentsChanged()
				{
					tank.notifyContentsChange();
				}
			};
			this.gasTankInsertOnly = new WrapperGasHandler(this.gasTank, true, false);
			this.gasTankExtractOnly = new WrapperGasHandler(this.gasTank, false, true);
		}

		@Override
		public IGasHandler getTank(StorageAccessMode access)
		{
			return switch (access)
			{
				case INSERT_ONLY -> this.gasTankInsertOnly;
				case EXTRACT_ONLY -> this.gasTankExtractOnly;
				default -> this.gasTank;
			};
		}

		@Override
		public void setCapacity(int capacity)
		{
			int newCapacity = 1000 * capacity;

			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				// Only the field changed, not the stored gas, so the change is reported by calling
				// onContentsChanged directly. An unchanged capacity sends nothing.
				this.gasTank.onContentsChanged();
			}
		}

		@Override
		public void load(CompoundTag nbt)
		{
			this.gasTank.deserializeNBT(nbt);
		}

		@Override
		public CompoundTag save()
		{
			// An empty tank is saved as null, not as an empty tag.
			return !this.gasTank.isEmpty() ? this.gasTank.serializeNBT() : null;
		}

		@Override
		public MutableComponent getContentsInfo()
		{
			GasStack stack = this.gasTank.getStack();

			if (!stack.isEmpty())
			{
				// 1500 units in an 8000 capacity tank show " [1.5K/8K mB]". The capacity part uses
				// integer division.
				return new TextComponent(" ").m_7220_(new TranslatableComponent("info.endertanks.tank.type.mekanism.gas")).m_130946_(" ")
					.m_7220_(new TranslatableComponent(stack.getType().getTranslationKey())).m_130946_(" [" + ((float) stack.getAmount() / 1000F) + "K/" + this.gasTank.getCapacity() / 1000L + "K mB]");
			}

			return null;
		}

		@Override
		public void preformPumpAction(Level world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// Pulls only while below capacity, and before the push, so gas pulled in can leave in
			// the same call. A source with no gas handler is skipped.
			if (this.gasTank.getStored() < this.gasTank.getCapacity())
			{
				IGasHandler fromHandler = this.getHandler(world.m_7702_(pullFromPos), facing);

				if (fromHandler != null)
				{
					GasStack gasStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					// insertChemical returns what would be left over, so used is the amount the
					// tank would really take. A simulated extract of 1000 with 400 left over gives
					// used 600, and only 600 is then extracted for real.
					long used = gasStack.getAmount() - this.gasTank.insertChemical(gasStack, Action.SIMULATE).getAmount();

					if (used > 0)
					{
						this.gasTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
					}
				}
			}

			if (!this.gasTank.isEmpty())
			{
				IGasHandler toHandler = this.getHandler(world.m_7702_(pushToPos), facing.m_122424_());

				if (toHandler != null)
				{
					GasStack gasStack = this.gasTank.extractChemical(pumpCapacity, Action.SIMULATE);
					// The same simulate-then-execute order keeps the tank from losing gas the
					// target cannot accept.
					long used = gasStack.getAmount() - toHandler.insertChemical(gasStack, Action.SIMULATE).getAmount();

					if (used > 0)
					{
						toHandler.insertChemical(this.gasTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
					}
				}
			}
		}

		@Override
		public int getComparatorOutput()
		{
			long amount = this.gasTank.getStack().getAmount();
			float fill = (float) amount / (float) this.gasTank.getCapacity();
			// An empty tank gives 0. Otherwise the fill fraction times 14 goes through
			// Mth.m_14143_ plus 1, e.g. 4000 of 8000 gives 7.0 before that call.
			return Mth.m_14143_(fill * 14F) + (amount > 0 ? 1 : 0);
		}

		@Override
		public Component getDisplayName() { return new TranslatableComponent("info.endertanks.tank.type.mekanism.gas"); }

		public IGasHandler getHandler(BlockEntity tile, Direction facing)
		{
			// Returns null both when there is no block entity and when it lacks the gas capability
			// on that side. Either case makes the pump skip that direction.
			return tile == null ? null : tile.getCapability(Capabilities.GAS_HANDLER_CAPABILITY, facing).orElse(null);
		}

		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IGasHandler>
		{
			/**
			 * One provider is shared, but each create call still builds a new handler with its own
			 * tank.
			 */
			public static Provider INSTANCE = new Provider();

			@Override
			public ITankHandler<IGasHandler> create(IEnderTankInfo tank)
			{
				return new GasTankHandler(tank);
			}
		}
	}
}
