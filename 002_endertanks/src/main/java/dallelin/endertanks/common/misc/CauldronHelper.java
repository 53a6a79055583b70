/*
 * Swaps a cauldron block for exactly 1000 mB of fluid in an IFluidHandler, or the reverse,
 * simulating each transfer first so the block changes only when the whole amount moves.
 */
package dallelin.endertanks.common.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Moves a whole cauldron (1000 mB) of water or lava between a cauldron and a tank.
 */
public class CauldronHelper
{
	/**
	 * A full water cauldron or a lava cauldron empties into the tank, only when all of it fits.
	 */
	public static void drainCauldron(BlockState state, Level world, BlockPos pos, IFluidHandler tank)
	{
		FluidStack contents = FluidStack.EMPTY;
		// Blocks.f_152477_ counts as full in any state, but Blocks.f_152476_ only when its
		// LayeredCauldronBlock.f_153514_ value is 3, so one at 2 is left alone.
		if (state.m_60713_(Blocks.f_152477_)) contents = new FluidStack(Fluids.f_76195_, 1000);
		else if (state.m_60713_(Blocks.f_152476_) && state.m_61143_(LayeredCauldronBlock.f_153514_) == 3) contents = new FluidStack(Fluids.f_76193_, 1000);

		// Simulating first means a tank with only 600 mB free returns 600, not 1000, so nothing is
		// filled and the block stays.
		if (!contents.isEmpty() && tank.fill(contents, IFluidHandler.FluidAction.SIMULATE) == 1000)
		{
			tank.fill(contents, IFluidHandler.FluidAction.EXECUTE);
			world.m_46597_(pos, Blocks.f_50256_.m_49966_());
		}
	}

	/**
	 * An empty cauldron takes 1000 mB of water or lava from the tank and becomes full.
	 */
	public static void fillCauldron(BlockState state, Level world, BlockPos pos, IFluidHandler tank)
	{
		if (!state.m_60713_(Blocks.f_50256_)) return;

		FluidStack contents = tank.drain(1000, IFluidHandler.FluidAction.SIMULATE);
		// A tank holding 400 mB simulates 400 and stops here with nothing drained.
		if (contents.getAmount() < 1000) return;

		BlockState full = contents.getFluid() == Fluids.f_76193_ ? Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3)
				: contents.getFluid() == Fluids.f_76195_ ? Blocks.f_152477_.m_49966_() : null;
		// Any other fluid leaves both tank and cauldron untouched, because the real drain comes
		// only after this check.
		if (full == null) return;

		tank.drain(1000, IFluidHandler.FluidAction.EXECUTE);
		world.m_46597_(pos, full);
	}
}
