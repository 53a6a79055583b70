// Stand-in for Minecraft 1.18.2's BlockState: a block with values for its properties. In the stand-in every face
// of a block that occludes is sturdy, and no face of one that does not.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState
{
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values)
	{
		this.block = block;
		this.values = values;
	}

	/** getBlock */
	public Block m_60734_()
	{
		return this.block;
	}

	/** is */
	public boolean m_60713_(Block block)
	{
		return this.block == block;
	}

	/** canOcclude */
	public boolean m_60815_()
	{
		return ((BlockBehaviour) this.block).properties.canOcclude;
	}

	/** isFaceSturdy */
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction)
	{
		return m_60815_();
	}

	/** getValue */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property)
	{
		if (!this.values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.block);
		return (T) this.values.get(property);
	}

	/** setValue */
	public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, T value)
	{
		// Adds a property the state lacks, where Minecraft throws IllegalArgumentException.
		Map<Property<?>, Comparable<?>> values = new HashMap<>(this.values);
		values.put(property, value);
		// Always a new object with no equals, so equal states differ under == and equals;
		// Minecraft returns one shared instance per set of values.
		return new BlockState(this.block, values);
	}
}
