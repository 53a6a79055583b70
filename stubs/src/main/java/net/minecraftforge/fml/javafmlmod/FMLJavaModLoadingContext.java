// Stand-in for Forge's FMLJavaModLoadingContext: the mod event bus of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext
{
	private static FMLJavaModLoadingContext current;
	private final IEventBus modEventBus = IEventBus.create();

	public static FMLJavaModLoadingContext get()
	{
		return current;
	}

	public IEventBus getModEventBus()
	{
		return this.modEventBus;
	}

	/**
	 * The loader's part, for a host: gives the @Mod class a new mod bus, lists its ID in ModList and
	 * calls its constructor. Returns that bus, on which the host posts the mod's lifecycle events.
	 */
	public static IEventBus construct(Class<?> modClass) throws ReflectiveOperationException
	{
		current = new FMLJavaModLoadingContext();
		ModList.get().add(modClass.getAnnotation(Mod.class).value());
		modClass.getConstructor().newInstance();
		return current.modEventBus;
	}
}
