/*
 * Keeps Mekanism pigment in an ender tank and moves it between neighbouring blocks. When its
 * config flag is on, init registers one shared Provider under the pigment handler capability, and
 * create builds a PigmentTankHandler for each tank info it is given. Each handler owns one
 * BasicPigmentTank. That tank reads its capacity live from the tankCapacity field, so setCapacity
 * resizes it in place, and it reports every change back through the tank info. getTank hands out
 * that tank or one of two wrappers over it, so every view shares the same contents.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.pigment.PigmentStack;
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

public class TypePigment
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismPigment.get() && IPigmentHandler.class != null)
			HandlerRegistry.register(Capabilities.PIGMENT_HANDLER_CAPABILITY, PigmentTankHandler.Provider.INSTANCE);
	}

	public static class PigmentTankHandler implements ITankHandler<IPigmentHandler>
	{
		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IPigmentHandler>
		{
			public static Provider INSTANCE = new Provider();

			@Override
			public ITankHandler<IPigmentHandler> create(IEnderTankInfo tank)
			{
				return new PigmentTankHandler(tank);
			}
		}

		/**
		 * The only real storage; the insert-only and extract-only wrappers below just gate calls
		 * to it.
		 */
		private final ChemicalTankBuilder.BasicPigmentTank pigmentTank;
		private final IPigmentHandler pigmentTankInsertOnly;
		private final IPigmentHandler pigmentTankExtractOnly;

		/**
		 * Capacity in mB, the tank info's units times 1000, e.g. 16 becomes 16000; the tank's
		 * getCapacity reads this field on every call.
		 */
		private long tankCapacity;

		public PigmentTankHandler(IEnderTankInfo tank)
		{
			this.tankCapacity = tank.getCapacity() * 1000L;
			// Every validator accepts, so any pigment type may enter or leave by any path.
			this.pigmentTank = new ChemicalTankBuilder.BasicPigmentTank(tankCapacity, (stack, type) -> true, (stack, type) -> true, stack -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				@Override
				public long getCapacity()
				{
					return PigmentTankHandler.this.tankCapacity;
				}

				@Override
				public void onContentsChanged()
				{
					// Runs after each content change and is also called by setCapacity, so the
					// tank info hears of both.
					tank.notifyContentsChange();
				}
			};
			this.pigmentTankInsertOnly = new WrapperPigmentHandler(pigmentTank, true, false);
			this.pigmentTankExtractOnly = new WrapperPigmentHandler(pigmentTank, false, true);
		}

		@Override
		public IPigmentHandler getTank(StorageAccessMode access)
		{
			// Any mode other than the two restricted ones gets the unwrapped tank, open in both
			// directions.
			switch (access)
			{
				case INSERT_ONLY:   return pigmentTankInsertOnly;
				case EXTRACT_ONLY:  return pigmentTankExtractOnly;
				default:            return pigmentTank;
			}
		}

		@Override
		public void setCapacity(int capacity)
		{
			// Only a real change of size fires the notification; e.g. capacity 16 gives 16000, and
			// nothing happens if the field already holds 16000.
			int newCapacity = (capacity * 1000);
			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				this.pigmentTank.onContentsChanged();
			}
		}

		@Override
		public void load(CompoundTag nbt)
		{
			this.pigmentTank.deserializeNBT(nbt);
		}

		@Override
		public CompoundTag save()
		{
			// Gives null rather than a tag when the tank is empty.
			return !this.pigmentTank.isEmpty() ? this.pigmentTank.serializeNBT() : null;
		}

		@Override
		public MutableComponent getContentsInfo()
		{
			PigmentStack stack = this.pigmentTank.getStack();
			// Yields e.g. " <pigment label> <type name> [2.5K/16K mB]" for 2500 of 16000 mB, or
			// null when empty.
			if (!stack.isEmpty())
				return new TextComponent(" ").m_7220_(new TranslatableComponent("info.endertanks.tank.type.mekanism.pigment")).m_130946_(" ").m_7220_(new TranslatableComponent(stack.getType().getTranslationKey())).m_130946_(" [" + (stack.getAmount() / 1000.0F) + "K/" + (this.pigmentTank.getCapacity() / 1000L) + "K mB]");
			else return null;
		}

		@Override
		public void preformPumpAction(Level world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			long used;
			// Pulling runs only while there is free space, and it runs before pushing so pigment
			// taken in now can leave in the same call.
			if (this.pigmentTank.getStored() < this.pigmentTank.getCapacity())
			{
				IPigmentHandler fromHandler = this.getHandler(world.m_7702_(pullFromPos), facing);
				if (fromHandler != null)
				{
					// Both sides are simulated first so that used is exactly what the tank
					// accepts: e.g. the source offers 1000 and the tank would hand back 400, so
					// only 600 are really extracted and inserted, and nothing is taken that could
					// not be stored.
					PigmentStack pigmentStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					used = pigmentStack.getAmount() - this.pigmentTank.insertChemical(pigmentStack, Action.SIMULATE).getAmount();
					if (used > 0) this.pigmentTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}

			if (!this.pigmentTank.isEmpty())
			{
				// Pushing looks up the target on the side facing.m_122424_() and repeats the
				// simulate-then-execute steps in the other direction.
				IPigmentHandler toHandler = this.getHandler(world.m_7702_(pushToPos), facing.m_122424_());
				if (toHandler != null)
				{
					PigmentStack pigmentStack = this.pigmentTank.extractChemical(pumpCapacity, Action.SIMULATE);
					used = pigmentStack.getAmount() - toHandler.insertChemical(pigmentStack, Action.SIMULATE).getAmount();
					if (used > 0) toHandler.insertChemical(this.pigmentTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
		}

		@Override
		public int getComparatorOutput()
		{
			// An empty tank gives 0 and a full one gives 15 (14 from the scaled fill plus 1); any
			// stored amount earns the extra 1.
			long amount = this.pigmentTank.getStack().getAmount();
			float fill = ((float) amount / (float) this.pigmentTank.getCapacity());
			return Mth.m_14143_(fill * 14) + (amount > 0 ? 1 : 0);
		}

		@Override
		public Component getDisplayName()
		{
			return new TranslatableComponent("info.endertanks.tank.type.mekanism.pigment");
		}

		@SuppressWarnings("unchecked")
		public IPigmentHandler getHandler(BlockEntity tile, Direction facing)
		{
			// Null when no block entity is there or it offers no pigment capability on that side.
			return tile == null ? null : tile.getCapability(Capabilities.PIGMENT_HANDLER_CAPABILITY, facing).orElse(null);
		}
	}
}
