// Stand-in for Minecraft 1.18.2's Blocks, with the blocks that the mods use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks
{
	/** AIR */
	public static final Block f_50016_ = new Block(new BlockBehaviour.Properties().m_60955_());
	/** CRYING_OBSIDIAN */
	public static final Block f_50723_ = new Block(new BlockBehaviour.Properties());
	/** CAULDRON */
	public static final Block f_50256_ = new AbstractCauldronBlock(new BlockBehaviour.Properties()) {};
	/** WATER_CAULDRON */
	public static final Block f_152476_ = new LayeredCauldronBlock(new BlockBehaviour.Properties());
	/** LAVA_CAULDRON */
	public static final Block f_152477_ = new AbstractCauldronBlock(new BlockBehaviour.Properties()) {};
}
