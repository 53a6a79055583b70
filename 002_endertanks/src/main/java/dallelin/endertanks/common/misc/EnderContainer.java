/*
 * Stores one shared tank's capacity and a handler per registered type, and converts both to one
 * CompoundTag and back. Changing the capacity pushes the new size to every handler, and a content
 * change only sets TankHelper.needsSaving.
 */
package dallelin.endertanks.common.misc;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;

import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.IEnderTankInfo;
import dallelin.endertanks.api.ITankHandler;

/**
 * One ender tank, shared by every block and item with the same owner and code. It holds one handler
 * for each registered tank type.
 */
public class EnderContainer implements IEnderTankInfo
{
	public static final int DEFAULT_CAPACITY = 16;

	private final String owner;
	private final String code;
	/**
	 * Declared before handlers, so providers already see 16 through getCapacity while the map is
	 * built.
	 */
	private int capacity = DEFAULT_CAPACITY;
	/**
	 * Built by the field initialiser, before the constructor body runs, from the providers
	 * registered at that moment.
	 */
	private final Map<Capability<?>, ITankHandler<?>> handlers = HandlerRegistry.createHandlers(this);

	public EnderContainer(String owner, String code)
	{
		this.owner = owner;
		this.code = code;
	}

	@Override
	public int getCapacity()
	{
		return this.capacity;
	}

	public void setCapacity(int capacity)
	{
		this.capacity = capacity;
		for (ITankHandler<?> handler : this.handlers.values()) handler.setCapacity(capacity);
	}

	@Override
	public void notifyContentsChange()
	{
		TankHelper.needsSaving = true;
	}

	/**
	 * The tank's handler of that type, or null when the type is not registered.
	 */
	@SuppressWarnings("unchecked")
	public <T> ITankHandler<T> getHandler(Capability<T> capability)
	{
		return (ITankHandler<T>) this.handlers.get(capability);
	}

	/**
	 * Each handler's contents under its type's name, with the capacity. Null for an empty tank of the
	 * default capacity.
	 */
	public CompoundTag save()
	{
		CompoundTag nbt = new CompoundTag();

		for (Map.Entry<Capability<?>, ITankHandler<?>> entry : this.handlers.entrySet())
		{
			CompoundTag data = entry.getValue().save();
			if (data != null) nbt.m_128365_(entry.getKey().getName(), data);
		}

		// An empty tank of capacity 16 gives null, while capacity 32 with nothing inside still
		// gives a tag holding only the capacity.
		if (nbt.m_128456_() && this.capacity == DEFAULT_CAPACITY) return null;

		nbt.m_128405_("capacity", this.capacity);
		return nbt;
	}

	public EnderContainer load(CompoundTag nbt)
	{
		// Capacity is set first so handlers are resized before their contents load; a type missing
		// from the tag keeps what it already held.
		this.setCapacity(nbt.m_128441_("capacity") ? nbt.m_128451_("capacity") : DEFAULT_CAPACITY);

		for (Map.Entry<Capability<?>, ITankHandler<?>> entry : this.handlers.entrySet())
		{
			if (nbt.m_128441_(entry.getKey().getName())) entry.getValue().load(nbt.m_128469_(entry.getKey().getName()));
		}

		return this;
	}
}
