/*
 * Turns the slurry switch off, constructs Mekanism and EnderTanks and posts common setup, then
 * checks that a tank has no slurry handler but still has a pigment one.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import mekanism.common.Mekanism;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.world.level.Level;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import dallelin.endertanks.common.misc.EnderContainer;
import dallelin.endertanks.common.misc.TankHelper;

class MekanismConfigTest
{
	@Test
	void aTypeTurnedOffInTheConfigIsNotRegistered() throws Exception
	{
		// Set before the setup event is posted, so setup runs with the switch already off.
		Configuration.INTEGRATION.storeMekanismSlurry.set(false);
		FMLJavaModLoadingContext.construct(Mekanism.class);
		FMLJavaModLoadingContext.construct(EnderTanks.class).post(new FMLCommonSetupEvent());

		EnderContainer tank = TankHelper.getTank(new Level(false), "all", "abc");
		// getHandler gives null for a capability that no provider was registered for.
		assertNull(tank.getHandler(Capabilities.SLURRY_HANDLER_CAPABILITY));
		assertNotNull(tank.getHandler(Capabilities.PIGMENT_HANDLER_CAPABILITY));
	}
}
