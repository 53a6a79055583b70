/*
 * Runs the ender tank mod end to end on a server started in a new temporary folder. A tank item is
 * made, and the owner and code read back from it select the shared container. Fluid goes in
 * through the insert-only view, one pump moves fluid from a block entity west of the tank to a
 * block east of it, and gas goes in when Mekanism is loaded. After a save event the server is
 * restarted on the same folder and the reloaded contents are printed.
 */
package example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;
import mekanism.common.Mekanism;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.endertanks.EnderTanks;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.common.misc.EnderContainer;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankHelper;

/**
 * The host's part for the ender tank mod, with Mekanism installed: load both, run a server on a
 * temporary world, fill and pump a tank, save, restart and show what came back.
 */
public class EnderTanksExample
{
	public static void main(String[] args) throws Exception
	{
		// Mekanism is only constructed, with no setup event of its own; the test class notes that
		// without Mekanism a tank has no gas handler.
		FMLJavaModLoadingContext.construct(Mekanism.class);
		FMLJavaModLoadingContext.construct(EnderTanks.class).post(new FMLCommonSetupEvent());

		Path world = Files.createTempDirectory("endertanks-world");
		ServerLifecycleHooks.handleServerStarting(new MinecraftServer(world));
		Level level = new Level(false);

		// The owner and code are read back from the item, so the lookup below uses them in the
		// form the item holds them, not the literals.
		ItemStack item = StackHelper.create(new Item(new Item.Properties()), "1a", "all");
		String owner = StackHelper.getOwnerID(item), code = StackHelper.getCode(item);
		System.out.println("Tank item: owner " + StackHelper.getOwnerName(item) + ", code " + code);

		EnderContainer tank = TankHelper.getTank(level, owner, code);
		ITankHandler<IFluidHandler> fluid = tank.getHandler(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY);
		// filled is the amount accepted out of the 5000 offered.
		int filled = fluid.getTank(StorageAccessMode.INSERT_ONLY).fill(new FluidStack(Fluids.f_76193_, 5000), IFluidHandler.FluidAction.EXECUTE);
		System.out.println("Filled through the insert-only view: " + filled + " mB;" + fluid.getContentsInfo());

		// Pump west to east: from a block entity holding 3000 mB of water into an empty cauldron.
		BlockPos pos = new BlockPos(0, 64, 0), from = pos.m_142300_(Direction.WEST), to = pos.m_142300_(Direction.EAST);
		FluidTank source = new FluidTank(8000);
		source.fill(new FluidStack(Fluids.f_76193_, 3000), IFluidHandler.FluidAction.EXECUTE);
		level.m_151523_(offering(from, CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, source));
		level.m_46597_(to, Blocks.f_50256_.m_49966_());
		// Up to 2000 is moved; the cauldron test shows a pump emptying into a Blocks.f_50256_
		// block, which the print then checks at to.
		fluid.preformPumpAction(level, pos, Direction.WEST, from, to, 2000, new Random(1));
		System.out.println("After one pump: source " + source.getFluidAmount() + " mB, cauldron full of water: " + level.m_8055_(to).m_60713_(Blocks.f_152476_)
				+ ", tank" + fluid.getContentsInfo() + ", comparator " + fluid.getComparatorOutput());

		if (ModList.get().isLoaded("mekanism"))
		{
			// With the Chemical class shown, making this Gas registers it by kind and name, which
			// is the only way BasicChemicalTank.deserializeNBT finds a saved gas; an unknown one
			// reads as empty.
			Gas hydrogen = new Gas(new ResourceLocation("mekanism", "hydrogen"));
			ITankHandler<IGasHandler> gas = tank.getHandler(Capabilities.GAS_HANDLER_CAPABILITY);
			// The leftover stack returned is not looked at.
			gas.getTank(StorageAccessMode.INSERT_ONLY).insertChemical(new GasStack(hydrogen, 2500), Action.EXECUTE);
			System.out.println("Gas stored:" + gas.getContentsInfo());
		}

		// The save event uses this example's own level; the files listed next sit in
		// data/endertanks under the world folder.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(level));
		File folder = world.resolve("data/endertanks").toFile();
		System.out.println("Saved files in " + folder + ": " + Arrays.toString(folder.list()));

		ServerLifecycleHooks.handleServerStopped(ServerLifecycleHooks.getCurrentServer());
		// A new server on the same folder reads the saved tanks back, so the same owner and code
		// find the stored contents.
		ServerLifecycleHooks.handleServerStarting(new MinecraftServer(world));
		EnderContainer loaded = TankHelper.getTank(level, owner, code);
		System.out.println("After the restart:" + loaded.getHandler(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY).getContentsInfo());
		if (ModList.get().isLoaded("mekanism")) System.out.println("After the restart:" + loaded.getHandler(Capabilities.GAS_HANDLER_CAPABILITY).getContentsInfo());
		ServerLifecycleHooks.handleServerStopped(ServerLifecycleHooks.getCurrentServer());
	}

	/** A block entity that offers one handler on every side. */
	static <T> BlockEntity offering(BlockPos pos, Capability<T> capability, T handler)
	{
		return new BlockEntity(pos)
		{
			@Override
			@SuppressWarnings("unchecked")
			public <C> LazyOptional<C> getCapability(Capability<C> asked, Direction side)
			{
				// Only the identical Capability object matches, and the unchecked cast holds
				// because handler was passed in as that capability's T; any other request gets an
				// empty optional.
				return asked == capability ? LazyOptional.of(() -> (C) handler) : LazyOptional.empty();
			}
		};
	}
}
