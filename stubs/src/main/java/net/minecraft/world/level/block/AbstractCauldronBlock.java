// Stand-in for Minecraft 1.18.2's AbstractCauldronBlock, the base of every cauldron.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class AbstractCauldronBlock extends Block
{
	protected AbstractCauldronBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}
}
