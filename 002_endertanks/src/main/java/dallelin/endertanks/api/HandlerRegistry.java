/*
 * Keeps one provider per capability and builds a fresh handler of each registered type for every
 * ender tank that asks.
 */
package dallelin.endertanks.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.capabilities.Capability;

/**
 * The tank types: each ender tank holds one handler for every capability registered here.
 */
public class HandlerRegistry
{
	/**
	 * LinkedHashMap keeps registration order; registering a capability again replaces its provider
	 * but keeps its first position.
	 */
	private static final Map<Capability<?>, ITankHandlerProvider<?>> PROVIDERS = new LinkedHashMap<>();

	public static <T> void register(Capability<T> capability, ITankHandlerProvider<T> provider)
	{
		PROVIDERS.put(capability, provider);
	}

	/**
	 * A new handler of every registered type, for one tank, in the order of registration.
	 */
	public static Map<Capability<?>, ITankHandler<?>> createHandlers(IEnderTankInfo tank)
	{
		Map<Capability<?>, ITankHandler<?>> handlers = new LinkedHashMap<>();
		// Only providers registered before this call take part, so a tank built earlier never
		// gains types registered later.
		for (Map.Entry<Capability<?>, ITankHandlerProvider<?>> entry : PROVIDERS.entrySet()) handlers.put(entry.getKey(), entry.getValue().create(tank));
		return handlers;
	}

	public interface ITankHandlerProvider<T>
	{
		ITankHandler<T> create(IEnderTankInfo tank);
	}
}
