/*
 * Keeps Mekanism slurry in an ender tank and pumps it between nearby blocks. If the slurry config
 * flag is enabled, init registers a single shared Provider for the slurry handler capability, and
 * the registry calls create once per tank info. Each SlurryTankHandler wraps one BasicSlurryTank.
 * That tank's capacity comes from the mutable tankCapacity field, and its change hook forwards to
 * the tank info. getTank returns that tank or an insert-only or extract-only view of it, and all
 * three act on the same stored slurry.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.slurry.ISlurryHandler;
import mekanism.api.chemical.slurry.SlurryStack;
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

public class TypeSlurry
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismSlurry.get() && ISlurryHandler.class != null)
			HandlerRegistry.register(Capabilities.SLURRY_HANDLER_CAPABILITY, SlurryTankHandler.Provider.INSTANCE);
	}

	public static class SlurryTankHandler implements ITankHandler<ISlurryHandler>
	{
		public static class Provider implements HandlerRegistry.ITankHandlerProvider<ISlurryHandler>
		{
			public static Provider INSTANCE = new Provider();

			@Override
			public ITankHandler<ISlurryHandler> create(IEnderTankInfo tank)
			{
				return new SlurryTankHandler(tank);
			}
		}

		/**
		 * Holds all slurry; the two wrapper fields only restrict access to this object.
		 */
		private final ChemicalTankBuilder.BasicSlurryTank slurryTank;
		private final ISlurryHandler slurryTankInsertOnly;
		private final ISlurryHandler slurryTankExtractOnly;

		/**
		 * Capacity in mB, i.e. the tank info's figure times 1000; overriding getCapacity makes the
		 * tank follow this field without being rebuilt.
		 */
		private long tankCapacity;

		public SlurryTankHandler(IEnderTankInfo tank)
		{
			this.tankCapacity = tank.getCapacity() * 1000L;
			// All validators return true, so no slurry type is refused on insert or extract.
			this.slurryTank = new ChemicalTankBuilder.BasicSlurryTank(tankCapacity, (stack, type) -> true, (stack, type) -> true, stack -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				@Override
				public long getCapacity()
				{
					return SlurryTankHandler.this.tankCapacity;
				}

				@Override
				public void onContentsChanged()
				{
					// Called after contents change and by setCapacity, so a resize is reported the
					// same way as a fill.
					tank.notifyContentsChange();
				}
			};
			this.slurryTankInsertOnly = new WrapperSlurryHandler(slurryTank, true, false);
			this.slurryTankExtractOnly = new WrapperSlurryHandler(slurryTank, false, true);
		}

		@Override
		public ISlurryHandler getTank(StorageAccessMode access)
		{
			switch (access)
			{
				case INSERT_ONLY:   return slurryTankInsertOnly;
				case EXTRACT_ONLY:  return slurryTankExtractOnly;
				// Modes other than INSERT_ONLY and EXTRACT_ONLY receive the raw tank.
				default:            return slurryTank;
			}
		}

		@Override
		public void setCapacity(int capacity)
		{
			// Notifies only when the size really differs; e.g. passing 8 sets 8000 and signals
			// once, and passing 8 again does nothing.
			int newCapacity = (capacity * 1000);
			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				this.slurryTank.onContentsChanged();
			}
		}

		@Override
		public void load(CompoundTag nbt)
		{
			this.slurryTank.deserializeNBT(nbt);
		}

		@Override
		public CompoundTag save()
		{
			// An empty tank gives null instead of a tag.
			return !this.slurryTank.isEmpty() ? this.slurryTank.serializeNBT() : null;
		}

		@Override
		public MutableComponent getContentsInfo()
		{
			SlurryStack stack = this.slurryTank.getStack();
			// E.g. 500 of 8000 mB renders as " <slurry label> <type name> [0.5K/8K mB]"; an empty
			// tank gives null.
			if (!stack.isEmpty())
				return new TextComponent(" ").m_7220_(new TranslatableComponent("info.endertanks.tank.type.mekanism.slurry")).m_130946_(" ").m_7220_(new TranslatableComponent(stack.getType().getTranslationKey())).m_130946_(" [" + (stack.getAmount() / 1000.0F) + "K/" + (this.slurryTank.getCapacity() / 1000L) + "K mB]");
			else return null;
		}

		@Override
		public void preformPumpAction(Level world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			long used;
			// Intake is skipped once the tank is full; it comes before output so slurry drawn in
			// can be passed on in the same call.
			if (this.slurryTank.getStored() < this.slurryTank.getCapacity())
			{
				ISlurryHandler fromHandler = this.getHandler(world.m_7702_(pullFromPos), facing);
				if (fromHandler != null)
				{
					SlurryStack slurryStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					// The simulated extract and insert give the amount that will really fit: e.g.
					// 1000 offered with 250 returned by the tank means 750 are then extracted and
					// inserted for real.
					used = slurryStack.getAmount() - this.slurryTank.insertChemical(slurryStack, Action.SIMULATE).getAmount();
					if (used > 0) this.slurryTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}

			if (!this.slurryTank.isEmpty())
			{
				// The target is looked up on facing.m_122424_(), and the simulate-then-execute
				// steps run from this tank outward.
				ISlurryHandler toHandler = this.getHandler(world.m_7702_(pushToPos), facing.m_122424_());
				if (toHandler != null)
				{
					SlurryStack slurryStack = this.slurryTank.extractChemical(pumpCapacity, Action.SIMULATE);
					used = slurryStack.getAmount() - toHandler.insertChemical(slurryStack, Action.SIMULATE).getAmount();
					if (used > 0) toHandler.insertChemical(this.slurryTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
		}

		@Override
		public int getComparatorOutput()
		{
			// Yields 0 when empty and 15 when full (14 from the scaled fill plus 1), and anything
			// stored adds 1.
			long amount = this.slurryTank.getStack().getAmount();
			float fill = ((float) amount / (float) this.slurryTank.getCapacity());
			return Mth.m_14143_(fill * 14) + (amount > 0 ? 1 : 0);
		}

		@Override
		public Component getDisplayName()
		{
			return new TranslatableComponent("info.endertanks.tank.type.mekanism.slurry");
		}

		@SuppressWarnings("unchecked")
		public ISlurryHandler getHandler(BlockEntity tile, Direction facing)
		{
			// Null if no block entity is present or it offers no slurry capability on that side.
			return tile == null ? null : tile.getCapability(Capabilities.SLURRY_HANDLER_CAPABILITY, facing).orElse(null);
		}
	}
}
