// Stand-in for Minecraft 1.18.2's ItemStack: a count of an item, with an optional tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack
{
	/** EMPTY */
	public static final ItemStack f_41583_ = new ItemStack(null, 0);

	private final Item item;
	private final int count;
	private CompoundTag tag;

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int count)
	{
		this.item = item;
		this.count = count;
	}

	/** isEmpty */
	public boolean m_41619_()
	{
		// Checks only a null item and the count; Minecraft also counts a stack of air as empty.
		return this.item == null || this.count <= 0;
	}

	/** getItem */
	public Item m_41720_()
	{
		return this.item;
	}

	/** hasTag */
	public boolean m_41782_()
	{
		return this.tag != null;
	}

	/** setTag */
	public void m_41751_(CompoundTag tag)
	{
		this.tag = tag;
	}

	/** getTag */
	public CompoundTag m_41783_()
	{
		return this.tag;
	}
}
