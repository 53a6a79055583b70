// Stand-in for Minecraft 1.18.2's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer>
{
	private IntegerProperty(String name)
	{
		super(name);
	}

	/** create; the stand-in does not check the range */
	public static IntegerProperty m_61631_(String name, int min, int max)
	{
		return new IntegerProperty(name);
	}
}
