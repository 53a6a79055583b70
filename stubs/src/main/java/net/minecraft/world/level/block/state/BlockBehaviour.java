// Stand-in for Minecraft 1.18.2's BlockBehaviour: a block's properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block>
{
	final Properties properties;

	protected BlockBehaviour(Properties properties)
	{
		this.properties = properties;
	}

	public static class Properties
	{
		boolean canOcclude = true;

		/** copy */
		public static Properties m_60926_(BlockBehaviour block)
		{
			// Copies only canOcclude; Minecraft's copy also carries material, strength, sound and
			// the other settings.
			Properties properties = new Properties();
			properties.canOcclude = block.properties.canOcclude;
			return properties;
		}

		/** noOcclusion */
		public Properties m_60955_()
		{
			this.canOcclude = false;
			return this;
		}
	}
}
