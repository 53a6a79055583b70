// Stand-in for Forge's DeferredRegister: entries made and registered when its registry's event is posted on the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T extends ForgeRegistryEntry<T>>
{
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid)
	{
		this.registry = registry;
		this.modid = modid;
	}

	public static <T extends ForgeRegistryEntry<T>> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid)
	{
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
	{
		// This stub never checks names for duplicates, and keeps entries added after the event
		// without ever registering them; Forge's DeferredRegister throws in both cases.
		RegistryObject<I> object = new RegistryObject<>();
		this.entries.put(object, () -> supplier.get().setRegistryName(new ResourceLocation(this.modid, name)));
		return object;
	}

	public void register(IEventBus bus)
	{
		bus.addListener(this::addEntries);
	}

	@SuppressWarnings("unchecked")
	private void addEntries(RegistryEvent.Register<?> event)
	{
		if (event.getRegistry() != this.registry) return;
		this.entries.forEach((object, supplier) ->
		{
			T value = supplier.get();
			this.registry.register(value);
			((RegistryObject<T>) object).value = value;
		});
	}
}
