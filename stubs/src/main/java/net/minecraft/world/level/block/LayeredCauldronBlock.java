// Stand-in for Minecraft 1.18.2's LayeredCauldronBlock: a cauldron filled in levels 1 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LayeredCauldronBlock extends AbstractCauldronBlock
{
	/** LEVEL */
	public static final IntegerProperty f_153514_ = IntegerProperty.m_61631_("level", 1, 3);

	public LayeredCauldronBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		m_49959_(m_49966_().m_61124_(f_153514_, 1));
	}
}
