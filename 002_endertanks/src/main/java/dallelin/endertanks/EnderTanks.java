/*
 * Mod entry point: registers the common config, hooks common setup on the mod bus, and ties the
 * shared TankHelper data to server start, world save and server stop on the Forge bus. Common
 * setup registers the fluid tank type and, when Mekanism is loaded, the four chemical types, so
 * tanks created afterwards get a handler for each of them.
 */
package dallelin.endertanks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.modintegration.handlers.TypeFluid;
import dallelin.endertanks.modintegration.handlers.mekanism.TypeGas;
import dallelin.endertanks.modintegration.handlers.mekanism.TypeInfusion;
import dallelin.endertanks.modintegration.handlers.mekanism.TypePigment;
import dallelin.endertanks.modintegration.handlers.mekanism.TypeSlurry;

@Mod(EnderTanks.MODID)
public class EnderTanks
{
	public static final String MODID = "endertanks";
	public static final Logger LOGGER = LogManager.getLogger(MODID);

	public EnderTanks()
	{
		// COMMON type, so the spec from Configuration applies on both sides.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configuration.SPEC);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);

		// Tank data lives with the world: loaded when a server starts, saved with the world and
		// dropped when the server stops.
		MinecraftForge.EVENT_BUS.addListener((ServerStartingEvent event) -> TankHelper.INSTANCE.loadTankData());
		// This is a method reference, so the event it listens for comes from saveTankData's
		// parameter type.
		MinecraftForge.EVENT_BUS.addListener(TankHelper.INSTANCE::saveTankData);
		MinecraftForge.EVENT_BUS.addListener((ServerStoppedEvent event) -> TankHelper.INSTANCE.unloadTankData());
	}

	private void commonSetup(FMLCommonSetupEvent event)
	{
		// Runs before the Mekanism types, so any registration made here comes first in
		// HandlerRegistry's order.
		TypeFluid.init();

		// The Mekanism types are only touched when Mekanism is there to supply their classes.
		if (ModList.get().isLoaded("mekanism"))
		{
			TypeGas.init();
			TypeInfusion.init();
			TypePigment.init();
			TypeSlurry.init();
		}
	}
}
