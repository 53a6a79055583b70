// Stand-in for Forge's WorldEvent, with Save, posted on the game bus when a world saves.
package net.minecraftforge.event.world;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event
{
	private final LevelAccessor world;

	public WorldEvent(LevelAccessor world)
	{
		this.world = world;
	}

	public LevelAccessor getWorld()
	{
		return this.world;
	}

	public static class Save extends WorldEvent
	{
		public Save(LevelAccessor world)
		{
			super(world);
		}
	}
}
