// Stand-in for Minecraft 1.18.2's Direction: the six faces of a block and their steps.
package net.minecraft.core;

import java.util.Random;

public enum Direction
{
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int stepX;
	private final int stepY;
	private final int stepZ;

	Direction(int stepX, int stepY, int stepZ)
	{
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	/** getRandom */
	public static Direction m_122404_(Random random)
	{
		return values()[random.nextInt(6)];
	}

	/** getOpposite */
	public Direction m_122424_()
	{
		return values()[ordinal() ^ 1];
	}

	/** getStepX */
	public int m_122429_()
	{
		return this.stepX;
	}

	/** getStepY */
	public int m_122430_()
	{
		return this.stepY;
	}

	/** getStepZ */
	public int m_122431_()
	{
		return this.stepZ;
	}
}
