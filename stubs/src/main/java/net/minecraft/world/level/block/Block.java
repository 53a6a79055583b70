// Stand-in for Minecraft 1.18.2's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour
{
	private BlockState defaultState = new BlockState(this, Map.of());

	public Block(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	/** defaultBlockState */
	public final BlockState m_49966_()
	{
		return this.defaultState;
	}

	/** registerDefaultState */
	protected final void m_49959_(BlockState state)
	{
		this.defaultState = state;
	}

	/** animateTick: the client calls it each tick for blocks near the player. */
	public void m_7100_(BlockState state, Level level, BlockPos pos, Random random)
	{
	}
}
