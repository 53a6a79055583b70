/*
 * Checks StackHelper's behaviour on a plain Item: how a code is normalised, how an owner ID is
 * classed and named, and how a personal item is stored and read back.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.endertanks.common.misc.StackHelper;

class StackHelperTest
{
	static final Item TANK = new Item(new Item.Properties());
	/**
	 * A random UUID, so private ownership is tested with an ID that no other case uses.
	 */
	static final String PLAYER = UUID.randomUUID().toString();

	@Test
	void tankItemKeepsCodeOwnerAndPersonalItem()
	{
		Item key = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("endertanks", "key"));
		// Registered so its id can be read back into the item; an id with no registry entry gives
		// an empty stack, as the last case shows.
		ForgeRegistries.ITEMS.register(key);

		ItemStack stack = StackHelper.create(TANK, "ab", PLAYER, new ItemStack(key));
		assertEquals("0AB", StackHelper.getCode(stack));
		assertEquals(PLAYER, StackHelper.getOwnerID(stack));
		assertSame(key, StackHelper.getPersonalItem(stack).m_41720_());

		// without a personal item the tank is public
		ItemStack open = StackHelper.create(TANK, "ab", PLAYER, ItemStack.f_41583_);
		// An empty personal item replaces the given owner with "all".
		assertEquals("all", StackHelper.getOwnerID(open));
		assertTrue(StackHelper.getPersonalItem(open).m_41619_());
	}

	@Test
	void codesAreThreeHexCharacters()
	{
		// Codes are upper-cased, left-padded with 0 to three characters and cut to the first
		// three, and a non-hex character such as g becomes 0; null gives 000.
		String[][] cases = { { "a", "00A" }, { "abcd", "ABC" }, { "1g2", "102" }, { null, "000" }, { "fff", "FFF" } };
		for (String[] c : cases) assertEquals(c[1], StackHelper.getCode(StackHelper.create(TANK, c[0], "all")), c[0]);

		// a stack without a code reads, and gets, "000"
		ItemStack bare = new ItemStack(TANK);
		assertEquals("000", StackHelper.getCode(bare));
		// Reading the code also stores "000" under "code" on the bare stack.
		assertEquals("000", bare.m_41783_().m_128461_("code"));
	}

	@Test
	void ownersArePublicTeamOrPrivate()
	{
		UsernameCache.setUsername(UUID.fromString(PLAYER), "Steve");
		String stranger = UUID.randomUUID().toString();
		// The owner's case is ignored for "all", an empty ID is public too, and a UUID with no
		// cached name is shown as the UUID itself.
		String[][] cases = { { "ALL", "public", "Public" }, { "", "public", "Public" }, { "#red", "team", "red" }, { PLAYER, "private", "Steve" }, { stranger, "private", stranger } };

		for (String[] c : cases)
		{
			ItemStack stack = StackHelper.create(TANK, "000", c[0]);
			String kind = StackHelper.isPublic(stack) ? "public" : StackHelper.isTeam(stack) ? "team" : StackHelper.isPrivate(stack) ? "private" : "none";
			assertEquals(c[1], kind, c[0]);
			assertEquals(c[2], StackHelper.getOwnerName(stack), c[0]);
		}

		// a stack without an owner becomes public
		assertTrue(StackHelper.isPublic(new ItemStack(TANK)));
	}

	@Test
	void unknownOrMalformedPersonalItemGivesTheEmptyStack()
	{
		for (String id : new String[] { "Not An ID!", "endertanks:missing" })
		{
			ItemStack stack = StackHelper.create(TANK, "000", PLAYER);
			// The stored personal id is overwritten, once with a malformed id and once with an id
			// that has no registry entry.
			stack.m_41783_().m_128359_("personal", id);
			assertTrue(StackHelper.getPersonalItem(stack).m_41619_(), id);
		}
	}
}
