/*
 * Wraps one Forge capability so that a block entity's handler for it on a given side can be
 * fetched in a single call; FLUIDS is the shared instance for fluid handlers.
 */
package dallelin.core.common;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class CapabilityHelper<T>
{
	public static final CapabilityHelper<IFluidHandler> FLUIDS = new CapabilityHelper<>(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY);

	private final Capability<T> capability;

	public CapabilityHelper(Capability<T> capability)
	{
		this.capability = capability;
	}

	/**
	 * Null when there is no block entity or it offers no such handler on that side.
	 */
	public T getHandler(BlockEntity tile, Direction facing)
	{
		// orElse(null) turns an empty LazyOptional into null, so callers test for null.
		return tile == null ? null : tile.getCapability(this.capability, facing).orElse(null);
	}
}
