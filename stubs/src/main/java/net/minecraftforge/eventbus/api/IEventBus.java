// Stand-in for Forge's IEventBus: listeners called, in the order added, for each posted event of their type.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus
{
	/** The listener's event type is read off the consumer, as Forge reads it. */
	<T extends Event> void addListener(Consumer<T> consumer);

	/**
	 * Returns nothing here; Forge's post returns whether the event was cancelled.
	 */
	void post(Event event);

	static IEventBus create()
	{
		List<Consumer<Event>> listeners = new ArrayList<>();
		return new IEventBus()
		{
			public <T extends Event> void addListener(Consumer<T> consumer)
			{
				Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
				if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Could not find the event type of " + consumer);
				listeners.add(event ->
				{
					if (type.isInstance(event)) consumer.accept((T) event);
				});
			}

			public void post(Event event)
			{
				List.copyOf(listeners).forEach(listener -> listener.accept(event));
			}
		};
	}
}
