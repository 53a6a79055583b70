// Stand-in for Forge's ServerStoppedEvent, posted on the game bus.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStoppedEvent extends Event
{
}
