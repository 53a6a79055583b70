/*
 * Builds and reads the tag data on item stacks that picks an ender tank: a three-character hex
 * code and an owner ID, where "all" means public, a leading "#" means team, and anything else is
 * private. Creation writes both keys, and getters repair stacks that lack them by writing
 * defaults. Every read or write goes through getTag, which first gives the stack a tag if it has
 * none.
 */
package dallelin.endertanks.common.misc;

import com.google.common.base.Strings;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class StackHelper
{
	/**
	 * Sixteen codes, one per hex digit with that digit repeated three times, in order 0 to F.
	 */
	public static final String[] BASE_CODES = { "000", "111", "222", "333", "444", "555", "666", "777", "888", "999", "AAA", "BBB", "CCC", "DDD", "EEE", "FFF" };

	public static ItemStack create(Item item, String code, String ownerID, @Nonnull ItemStack personalItem)
	{
		// The owner is forced to "all" unless the personal item passes the check that also decides
		// whether its registry name is stored under "personal".
		ItemStack stack = create(item, code, !personalItem.m_41619_() ? ownerID : "all");
		if (!personalItem.m_41619_()) getTag(stack).m_128359_("personal", personalItem.m_41720_().getRegistryName().toString());
		return stack;
	}

	public static ItemStack create(Item item, String code, String ownerID)
	{
		ItemStack stack = new ItemStack(item);
		setCode(stack, code);
		setOwner(stack, ownerID);
		return stack;
	}

	public static void setOwner(ItemStack stack, String ownerID)
	{
		// A null, empty or any-case "all" ID is stored as lowercase "all", so isPublic sees a
		// single form.
		if (Strings.isNullOrEmpty(ownerID) || ownerID.equalsIgnoreCase("all"))
		{
			ownerID = "all";
		}
		getTag(stack).m_128359_("owner", ownerID);
	}

	public static void setCode(ItemStack stack, String code)
	{
		getTag(stack).m_128359_("code", formatCode(code));
	}

	public static String getOwnerID(ItemStack stack)
	{
		if (!stack.m_41619_())
		{
			// A non-empty stack without an owner key gets "all" written into it, so reading can
			// change the stack.
			if (getTag(stack).m_128441_("owner"))
			{
				return getTag(stack).m_128461_("owner");
			}
			else
				setOwner(stack, "all");
		}

		return "all";
	}

	public static String getOwnerName(ItemStack stack)
	{
		String ownerID = getOwnerID(stack);
		return TankInfoHelper.getDisplayNameFromOwnerID(ownerID);
	}

	public static String getCode(ItemStack stack)
	{
		if (getTag(stack).m_128441_("code"))
		{
			// The stored value goes through formatCode again, so hand-edited tags still come back
			// as three hex characters.
			return formatCode(getTag(stack).m_128461_("code"));
		}
		else
			setCode(stack, "000");

		return "000";
	}

	@Nonnull
	public static ItemStack getPersonalItem(ItemStack stack)
	{
		String id = getTag(stack).m_128461_("personal");
		// If no id is stored, or it names no registered item, the result is the constant f_41583_.
		// Exceptions, such as those from a malformed ResourceLocation, are swallowed.
		if (!Strings.isNullOrEmpty(id))
		{
			try
			{
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
				if (item != null) return new ItemStack(item, 1);
			}
			catch (Exception ignored)
			{}
		}

		return ItemStack.f_41583_;
	}

	public static boolean isPublic(ItemStack stack)
	{
		String ownerID = getOwnerID(stack);
		return Strings.isNullOrEmpty(ownerID) || ownerID.equalsIgnoreCase("all");
	}

	public static boolean isPrivate(ItemStack stack)
	{
		// Private means neither public nor a "#" team ID, so each owner ID falls into exactly one
		// of the three groups.
		return !isPublic(stack) && !isTeam(stack);
	}

	public static boolean isTeam(ItemStack stack)
	{
		String ownerID = getOwnerID(stack);
		return !Strings.isNullOrEmpty(ownerID) && ownerID.startsWith("#");
	}

	private static CompoundTag getTag(ItemStack stack)
	{
		// Attaches a new CompoundTag when the stack fails the check, so callers can write keys
		// without null checks.
		if (!stack.m_41782_()) stack.m_41751_(new CompoundTag());
		return stack.m_41783_();
	}

	private static String formatCode(String code)
	{
		if (Strings.isNullOrEmpty(code)) return "000";

		code = code.toUpperCase();

		// Short codes get leading zeros and long ones keep their first three characters: "a"
		// becomes "00A", and "12345" becomes "123".
		if (code.length() != 3)
		{
			// pad short codes with leading zeros, then trim to three characters
			while (code.length() < 3) code = ("0" + code);
			code = code.substring(0, 3);
		}

		if (code.matches("[0-9A-F]{3}")) return code;

		char[] parts = code.toCharArray();
		// Any character that is not hex becomes '0': "1g" becomes "01G", then "010".
		for (int i = 0; i < 3; i++) if (("" + parts[i]).matches("[^0-9A-F]")) parts[i] = '0';

		return ("" + parts[0] + parts[1] + parts[2]);
	}
}
