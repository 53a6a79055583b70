// Stand-in for Minecraft 1.18.2's CompoundTag: named values, holding strings, numbers and other compounds.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Serializable only so that this stub's NbtIo can write it with Java serialization; Minecraft's
 * CompoundTag is not Serializable.
 */
public class CompoundTag implements Serializable
{
	private final Map<String, Object> tags = new HashMap<>();

	/** putString */
	public void m_128359_(String key, String value)
	{
		this.tags.put(key, value);
	}

	/** putInt */
	public void m_128405_(String key, int value)
	{
		this.tags.put(key, value);
	}

	/** putLong */
	public void m_128356_(String key, long value)
	{
		this.tags.put(key, value);
	}

	/** put */
	public void m_128365_(String key, CompoundTag value)
	{
		this.tags.put(key, value);
	}

	/** contains */
	public boolean m_128441_(String key)
	{
		return this.tags.containsKey(key);
	}

	/** getString: "" when absent or not a string */
	public String m_128461_(String key)
	{
		return this.tags.get(key) instanceof String value ? value : "";
	}

	/** getInt */
	public int m_128451_(String key)
	{
		return this.tags.get(key) instanceof Number value ? value.intValue() : 0;
	}

	/** getLong */
	public long m_128454_(String key)
	{
		return this.tags.get(key) instanceof Number value ? value.longValue() : 0;
	}

	/** getCompound: a new empty compound when absent */
	public CompoundTag m_128469_(String key)
	{
		return this.tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	/** isEmpty */
	public boolean m_128456_()
	{
		return this.tags.isEmpty();
	}

	/** getAllKeys */
	public Set<String> m_128431_()
	{
		return this.tags.keySet();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof CompoundTag tag && tag.tags.equals(this.tags);
	}

	@Override
	public int hashCode()
	{
		return this.tags.hashCode();
	}
}
