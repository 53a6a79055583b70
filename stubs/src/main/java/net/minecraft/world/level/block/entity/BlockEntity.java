// Stand-in for Minecraft 1.18.2's BlockEntity, with Forge's capabilities: it offers none unless a subclass does.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity
{
	private final BlockPos pos;

	public BlockEntity(BlockPos pos)
	{
		this.pos = pos;
	}

	/** getBlockPos */
	public BlockPos m_58899_()
	{
		return this.pos;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side)
	{
		return LazyOptional.empty();
	}
}
