// Stand-in for Minecraft 1.18.2's Property: a named value of a block state.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>>
{
	private final String name;

	protected Property(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
