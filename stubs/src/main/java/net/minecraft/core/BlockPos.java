// Stand-in for Minecraft 1.18.2's BlockPos: a block's coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z)
{
	/** relative */
	public BlockPos m_142300_(Direction direction)
	{
		return new BlockPos(this.x + direction.m_122429_(), this.y + direction.m_122430_(), this.z + direction.m_122431_());
	}

	/** getX */
	public int m_123341_()
	{
		return this.x;
	}

	/** getY */
	public int m_123342_()
	{
		return this.y;
	}

	/** getZ */
	public int m_123343_()
	{
		return this.z;
	}
}
