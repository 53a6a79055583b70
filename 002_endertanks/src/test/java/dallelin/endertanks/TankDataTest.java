/*
 * Checks TankHelper's shared tanks: case-blind lookup by level, owner and code, capacity in
 * buckets, the one-way fluid views, comparator value and contents text, the pump between two
 * blocks, and saving, reloading, recovery and folder migration. The mod is set up once for the
 * class. Each test that touches tanks first starts a server on its own temporary world folder, and
 * every test ends by stopping the current server.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import mekanism.common.capabilities.Capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.core.common.NBTFile;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.common.misc.TankHelper;

class TankDataTest
{
	/**
	 * All lookups go through this one level; the same owner and code under new Level(true) give a
	 * different container.
	 */
	static final Level LEVEL = new Level(false);
	static final BlockPos POS = new BlockPos(0, 64, 0), WEST = POS.m_142300_(Direction.WEST), EAST = POS.m_142300_(Direction.EAST);

	/**
	 * JUnit makes a new empty folder for each test, which serves as each server's world, so saves
	 * land in its data/endertanks.
	 */
	@TempDir
	Path world;

	/**
	 * Runs once: it constructs EnderTanks and posts its common setup, which every tank lookup
	 * below relies on.
	 */
	@BeforeAll
	static void loadMod() throws Exception
	{
		FMLJavaModLoadingContext.construct(EnderTanks.class).post(new FMLCommonSetupEvent());
	}

	@AfterEach
	void stopServer()
	{
		ServerLifecycleHooks.handleServerStopped(ServerLifecycleHooks.getCurrentServer());
	}

	/**
	 * Calling this again after stopServer reads back what the last server saved to the same
	 * folder.
	 */
	void startServer()
	{
		ServerLifecycleHooks.handleServerStarting(new MinecraftServer(this.world));
	}

	static ITankHandler<IFluidHandler> fluid(String owner, String code)
	{
		return TankHelper.getTank(LEVEL, owner, code).getHandler(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY);
	}

	/**
	 * Returns the amount accepted: 5000 into a 2 bucket tank gives 2000.
	 */
	static int water(ITankHandler<IFluidHandler> tank, int amount)
	{
		return tank.getTank(StorageAccessMode.INSERT_EXTRACT).fill(new FluidStack(Fluids.f_76193_, amount), FluidAction.EXECUTE);
	}

	/**
	 * Only the fluid capability is offered, as the very handler given, so a pump's effect is read
	 * straight from the FluidTank passed in.
	 */
	static BlockEntity fluidBlock(BlockPos pos, IFluidHandler handler)
	{
		return new BlockEntity(pos)
		{
			@Override
			@SuppressWarnings("unchecked")
			public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side)
			{
				return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY ? LazyOptional.of(() -> (T) handler) : LazyOptional.empty();
			}
		};
	}

	@Test
	void tanksAreFoundByOwnerAndCodeInAnyCaseAndHoldTheirCapacity()
	{
		startServer();
		assertSame(TankHelper.getTank(LEVEL, "Bob", "abc"), TankHelper.getTank(LEVEL, "bob", "ABC"));
		assertNotSame(TankHelper.getTank(LEVEL, "bob", "abc"), TankHelper.getTank(LEVEL, "bob", "abd"));
		assertNotSame(TankHelper.getTank(LEVEL, "bob", "abc"), TankHelper.getTank(new Level(true), "bob", "abc"));

		// A new tank starts at 16 buckets; setting 2 under other casing changes the same tank, so
		// a 5000 mB fill stops at 2 × 1000.
		assertEquals(16, TankHelper.getCapacityInBuckets(LEVEL, "bob", "abc"));
		TankHelper.setCapacityInBuckets(LEVEL, "Bob", "ABC", (short) 2);
		assertEquals(2, TankHelper.getCapacityInBuckets(LEVEL, "bob", "abc"));
		assertEquals(2000, water(fluid("bob", "abc"), 5000));

		// without Mekanism only the fluid type is registered
		assertNull(TankHelper.getTank(LEVEL, "bob", "abc").getHandler(Capabilities.GAS_HANDLER_CAPABILITY));
	}

	@Test
	void fluidViewsShareOneTankAndBlockTheirDirection()
	{
		startServer();
		ITankHandler<IFluidHandler> tank = fluid("all", "000");
		// One tank sits behind both views: insert-only fills 1000 but drains nothing, extract-only
		// fills 0 but drains 400, leaving 1000 − 400 = 600.
		IFluidHandler insertOnly = tank.getTank(StorageAccessMode.INSERT_ONLY), extractOnly = tank.getTank(StorageAccessMode.EXTRACT_ONLY);

		assertEquals(1000, insertOnly.fill(new FluidStack(Fluids.f_76193_, 1000), FluidAction.EXECUTE));
		assertTrue(insertOnly.drain(500, FluidAction.EXECUTE).isEmpty());
		assertEquals(0, extractOnly.fill(new FluidStack(Fluids.f_76193_, 1000), FluidAction.EXECUTE));
		assertEquals(400, extractOnly.drain(400, FluidAction.EXECUTE).getAmount());
		assertEquals(600, tank.getTank(StorageAccessMode.INSERT_EXTRACT).getFluidInTank(0).getAmount());
		// another fluid is refused while water is held
		assertEquals(0, insertOnly.fill(new FluidStack(Fluids.f_76195_, 1000), FluidAction.EXECUTE));
	}

	@Test
	void contentsInfoAndComparatorFollowTheFill()
	{
		startServer();
		ITankHandler<IFluidHandler> tank = fluid("all", "001");
		// An empty tank has no contents text and comparator 0, while a single millibucket already
		// gives 1.
		assertNull(tank.getContentsInfo());
		assertEquals(0, tank.getComparatorOutput());
		water(tank, 1);
		assertEquals(1, tank.getComparatorOutput());
		// 2500 of 16000 mB shows as 2.5K/16K and gives 3; a failing assertion prints the whole
		// text.
		water(tank, 2499);
		assertTrue(tank.getContentsInfo().toString().endsWith(" [2.5K/16K mB]"), tank.getContentsInfo().toString());
		assertEquals(3, tank.getComparatorOutput());
		// Offering 16000 on top of 2500 only fills to capacity, giving the top value 15.
		water(tank, 16000);
		assertEquals(15, tank.getComparatorOutput());
	}

	@Test
	void pumpPullsFromOneNeighbourAndPushesToTheOther()
	{
		startServer();
		FluidTank source = new FluidTank(8000), sink = new FluidTank(1000);
		source.fill(new FluidStack(Fluids.f_76193_, 3000), FluidAction.EXECUTE);
		LEVEL.m_151523_(fluidBlock(WEST, source));
		LEVEL.m_151523_(fluidBlock(EAST, sink));

		ITankHandler<IFluidHandler> tank = fluid("all", "002");
		// The source goes from 3000 to 1000 after 2000 is pulled, the 1000 mB sink fills, and 1000
		// stays in the tank; a push before the pull would have found the tank empty.
		tank.preformPumpAction(LEVEL, POS, Direction.WEST, WEST, EAST, 2000, new Random(1));
		assertEquals(1000, source.getFluidAmount());
		assertEquals(1000, sink.getFluidAmount());
		assertEquals(1000, tank.getTank(StorageAccessMode.INSERT_EXTRACT).getFluidInTank(0).getAmount());
	}

	@Test
	void pumpEmptiesFullCauldronsAndFillsEmptyOnes()
	{
		startServer();
		// A fresh level for the blocks, since LEVEL may still hold the pump test's block entities;
		// tank lookups still use LEVEL.
		Level level = new Level(false);
		// Property value 3 is what these asserts treat as full; value 2 below is the part-filled
		// case.
		BlockState fullWater = Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3);
		ITankHandler<IFluidHandler> tank = fluid("all", "003");
		water(tank, 500);

		level.m_46597_(WEST, fullWater);
		level.m_46597_(EAST, Blocks.f_50256_.m_49966_());
		// The asserts then find Blocks.f_50256_ at WEST and value 3 at EAST, while the tank is
		// back at 500, so everything taken went out again.
		tank.preformPumpAction(level, POS, Direction.WEST, WEST, EAST, 1000, new Random(1));
		assertTrue(level.m_8055_(WEST).m_60713_(Blocks.f_50256_));
		assertEquals(fullWater.m_61143_(LayeredCauldronBlock.f_153514_), level.m_8055_(EAST).m_61143_(LayeredCauldronBlock.f_153514_));
		assertEquals(500, tank.getTank(StorageAccessMode.INSERT_EXTRACT).getFluidInTank(0).getAmount());

		// a part-filled cauldron is not taken, lava does not mix with water, and 500 mB fills no cauldron
		level.m_46597_(WEST, fullWater.m_61124_(LayeredCauldronBlock.f_153514_, 2));
		level.m_46597_(EAST, Blocks.f_50256_.m_49966_());
		tank.preformPumpAction(level, POS, Direction.WEST, WEST, EAST, 1000, new Random(1));
		level.m_46597_(WEST, Blocks.f_152477_.m_49966_());
		tank.preformPumpAction(level, POS, Direction.WEST, WEST, EAST, 1000, new Random(1));
		assertTrue(level.m_8055_(WEST).m_60713_(Blocks.f_152477_));
		assertTrue(level.m_8055_(EAST).m_60713_(Blocks.f_50256_));
		assertEquals(500, tank.getTank(StorageAccessMode.INSERT_EXTRACT).getFluidInTank(0).getAmount());
	}

	@Test
	void tanksAreSavedPerOwnerAndLoadedWithTheServer()
	{
		startServer();
		// Two owners give two files: "all" saves as [-Public-].dat and "Bob" as bob.dat in lower
		// case.
		water(fluid("all", "abc"), 2500);
		TankHelper.setCapacityInBuckets(LEVEL, "Bob", "abc", (short) 32);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(LEVEL));
		assertFalse(TankHelper.needsSaving);
		File folder = this.world.resolve("data/endertanks").toFile();
		assertTrue(new File(folder, "[-Public-].dat").isFile());
		assertTrue(new File(folder, "bob.dat").isFile());

		// A restart on the same folder brings back the fill and the 32 bucket capacity, looked up
		// in upper case.
		stopServer();
		startServer();
		assertEquals(2500, fluid("ALL", "ABC").getTank(StorageAccessMode.INSERT_EXTRACT).getFluidInTank(0).getAmount());
		assertEquals(32, TankHelper.getCapacityInBuckets(LEVEL, "bob", "ABC"));
	}

	@Test
	void savingIsRefusedBeforeALoad()
	{
		// With no server started, the flag set by hand survives the save event and nothing is
		// written to sp_recovery.
		TankHelper.needsSaving = true;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(LEVEL));
		assertTrue(TankHelper.needsSaving);
		assertFalse(new File("sp_recovery").exists());
	}

	@Test
	void anUnknownWorldFolderSavesToARecoveryFolder() throws Exception
	{
		startServer();
		water(fluid("all", "abc"), 1000);
		// Nulls the private static saveDir by reflection; the save then goes to
		// sp_recovery/endertanks in the working directory, not to the temporary world.
		var saveDir = TankHelper.class.getDeclaredField("saveDir");
		saveDir.setAccessible(true);
		saveDir.set(null, null);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(LEVEL));

		File[] saves = new File("sp_recovery/endertanks").listFiles();
		assertEquals(1, saves.length);
		// One folder is made per save, named as five dash-joined pairs of digits, and it holds the
		// public tank file.
		assertTrue(saves[0].getName().matches("\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d"), saves[0].getName());
		assertTrue(new File(saves[0], "[-Public-].dat").isFile());
		// The order matters because File.delete removes only empty folders; a leftover folder
		// could break the count of one on a later run.
		for (File file : new File[] { new File(saves[0], "[-Public-].dat"), saves[0], saves[0].getParentFile(), new File("sp_recovery") }) file.delete();
	}

	@Test
	void theOldFolderIsMovedIntoData() throws Exception
	{
		// An old-layout file: tag "abc" holding a "capacity" of 20, written to
		// endertanks/[-Public-].dat directly under the world folder.
		CompoundTag tank = new CompoundTag(), file = new CompoundTag();
		tank.m_128405_("capacity", 20);
		file.m_128365_("abc", tank);
		Files.createDirectories(this.world.resolve("endertanks"));
		Files.createDirectories(this.world.resolve("data"));
		NBTFile.write(file, this.world.resolve("endertanks/[-Public-].dat").toFile(), EnderTanks.LOGGER);

		// Starting the server moves endertanks into data and loads it, so capacity 20 comes back
		// in buckets for code "ABC" of owner "all".
		startServer();
		assertFalse(Files.exists(this.world.resolve("endertanks")));
		assertTrue(Files.exists(this.world.resolve("data/endertanks/[-Public-].dat")));
		assertEquals(20, TankHelper.getCapacityInBuckets(LEVEL, "all", "ABC"));
	}
}
