/*
 * Turns a stored owner ID into text for display.
 */
package dallelin.endertanks.common.misc;

import com.google.common.base.Strings;

import java.util.UUID;

import net.minecraftforge.common.UsernameCache;

public class TankInfoHelper
{
	/**
	 * "Public" for "all", a team's name for "#name", and for a player's UUID the last name Forge saw,
	 * or the ID itself when none is known.
	 */
	public static String getDisplayNameFromOwnerID(String ownerID)
	{
		if (Strings.isNullOrEmpty(ownerID) || ownerID.equalsIgnoreCase("all")) return "Public";
		// For example, "#red" gives "red".
		if (ownerID.startsWith("#")) return ownerID.substring(1);

		try
		{
			String name = UsernameCache.getLastKnownUsername(UUID.fromString(ownerID));
			if (name != null) return name;
		}
		catch (IllegalArgumentException ignored)
		{}

		// A value that is not a UUID, or a UUID with no cached name, is shown unchanged.
		return ownerID;
	}
}
