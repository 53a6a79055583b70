/*
 * Runs one case per Mekanism chemical kind: starts a server on a temporary world folder, fills the
 * public tank "abc" through an insert-only view, pumps into a neighbouring block entity, saves,
 * restarts and reads the contents back. Each case gets its own folder and a server stop
 * afterwards, so no tank data carries over between cases.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import mekanism.api.Action;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.infuse.InfuseType;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.api.chemical.pigment.Pigment;
import mekanism.api.chemical.pigment.PigmentStack;
import mekanism.api.chemical.slurry.Slurry;
import mekanism.api.chemical.slurry.SlurryStack;
import mekanism.common.Mekanism;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.common.misc.TankHelper;

class MekanismTanksTest
{
	static ResourceLocation name(String path)
	{
		return new ResourceLocation("mekanism", path);
	}

	/**
	 * Each case pairs a capability with a 3000-unit stack and a supplier of a 1000-capacity
	 * neighbour tank whose checks all pass; the supplier gives every run a fresh, empty neighbour.
	 */
	static Stream<Arguments> types()
	{
		return Stream.of(
				Arguments.of(Capabilities.GAS_HANDLER_CAPABILITY, new GasStack(new Gas(name("hydrogen")), 3000), (Supplier<?>) () -> new ChemicalTankBuilder.BasicGasTank(1000, (c, a) -> true, (c, a) -> true, c -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)),
				Arguments.of(Capabilities.INFUSION_HANDLER_CAPABILITY, new InfusionStack(new InfuseType(name("carbon")), 3000), (Supplier<?>) () -> new ChemicalTankBuilder.BasicInfusionTank(1000, (c, a) -> true, (c, a) -> true, c -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)),
				Arguments.of(Capabilities.PIGMENT_HANDLER_CAPABILITY, new PigmentStack(new Pigment(name("red")), 3000), (Supplier<?>) () -> new ChemicalTankBuilder.BasicPigmentTank(1000, (c, a) -> true, (c, a) -> true, c -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)),
				Arguments.of(Capabilities.SLURRY_HANDLER_CAPABILITY, new SlurryStack(new Slurry(name("dirty_iron")), 3000), (Supplier<?>) () -> new ChemicalTankBuilder.BasicSlurryTank(1000, (c, a) -> true, (c, a) -> true, c -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)));
	}

	@BeforeAll
	static void loadMods() throws Exception
	{
		// Mekanism is constructed before EnderTanks posts common setup, so the Mekanism branch of
		// setup can register the chemical types.
		FMLJavaModLoadingContext.construct(Mekanism.class);
		FMLJavaModLoadingContext.construct(EnderTanks.class).post(new FMLCommonSetupEvent());
	}

	@AfterEach
	void stopServer()
	{
		// Runs the server-stopped path, which EnderTanks uses to drop the tank data, so even a
		// case that fails midway does not leak data into the next.
		ServerLifecycleHooks.handleServerStopped(ServerLifecycleHooks.getCurrentServer());
	}

	@ParameterizedTest
	@MethodSource("types")
	<C extends Chemical<C>, S extends ChemicalStack<C>, H extends IChemicalHandler<C, S>> void storesPumpsAndReloads(Capability<H> capability, S stack, Supplier<H> neighbourTank, @TempDir Path world) throws Exception
	{
		// Starting the server is what makes TankHelper load its data.
		ServerLifecycleHooks.handleServerStarting(new MinecraftServer(world));
		Level level = new Level(false);
		// "all" and "abc" select the public tank with that code.
		ITankHandler<H> tank = TankHelper.getTank(level, "all", "abc").getHandler(capability);

		// 3000 fits in the default 16 × 1000 = 16000, so the insert returns an empty remainder.
		assertTrue(tank.getTank(StorageAccessMode.INSERT_ONLY).insertChemical(stack, Action.EXECUTE).isEmpty());
		// The INSERT_ONLY view refuses extraction, so nothing comes out and the tank still holds
		// 3000.
		assertTrue(tank.getTank(StorageAccessMode.INSERT_ONLY).extractChemical(1000, Action.EXECUTE).isEmpty());

		// pushes to the block on the east side, on its west face, as much as it holds
		H sink = neighbourTank.get();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.m_151523_(new BlockEntity(pos.m_142300_(Direction.EAST))
		{
			@Override
			@SuppressWarnings("unchecked")
			public <T> LazyOptional<T> getCapability(Capability<T> asked, Direction side)
			{
				// Answers only for the capability under test and only on its WEST side, the side
				// facing pos.
				return asked == capability && side == Direction.WEST ? LazyOptional.of(() -> (T) sink) : LazyOptional.empty();
			}
		});
		// Pulls from the empty west side, then pushes up to 2000; the sink takes only its 1000, so
		// the tank drops from 3000 to 2000.
		tank.preformPumpAction(level, pos, Direction.EAST, pos.m_142300_(Direction.WEST), pos.m_142300_(Direction.EAST), 2000, new Random(1));
		assertEquals(1000, sink.getChemicalInTank(0).getAmount());
		assertEquals(2000, tank.getTank(StorageAccessMode.INSERT_EXTRACT).getChemicalInTank(0).getAmount());
		// 2000 of 16000 mB is shown as 2.0K/16K.
		assertTrue(tank.getContentsInfo().toString().endsWith(" [2.0K/16K mB]"), tank.getContentsInfo().toString());

		// The save event runs saveTankData, and stopping and then restarting on the same folder
		// makes the data come back only from what was saved.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(level));
		ServerLifecycleHooks.handleServerStopped(ServerLifecycleHooks.getCurrentServer());
		ServerLifecycleHooks.handleServerStarting(new MinecraftServer(world));
		S loaded = TankHelper.getTank(level, "all", "abc").getHandler(capability).getTank(StorageAccessMode.EXTRACT_ONLY).getChemicalInTank(0);
		// The same chemical instance and the 2000 left after pumping both come back.
		assertSame(stack.getType(), loaded.getType());
		assertEquals(2000, loaded.getAmount());
	}
}
