// Stand-in for Mekanism's Capabilities, for its four chemical handlers.
package mekanism.common.capabilities;

import mekanism.api.chemical.gas.IGasHandler;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.slurry.ISlurryHandler;

import net.minecraftforge.common.capabilities.Capability;

/**
 * Each capability here is a new object named after its handler interface, while Mekanism gets them
 * from Forge's CapabilityManager.
 */
public class Capabilities
{
	public static final Capability<IGasHandler> GAS_HANDLER_CAPABILITY = new Capability<>(IGasHandler.class.getName());
	public static final Capability<IInfusionHandler> INFUSION_HANDLER_CAPABILITY = new Capability<>(IInfusionHandler.class.getName());
	public static final Capability<IPigmentHandler> PIGMENT_HANDLER_CAPABILITY = new Capability<>(IPigmentHandler.class.getName());
	public static final Capability<ISlurryHandler> SLURRY_HANDLER_CAPABILITY = new Capability<>(ISlurryHandler.class.getName());
}
