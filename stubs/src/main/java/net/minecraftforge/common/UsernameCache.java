// Stand-in for Forge's UsernameCache: the last name seen for each player's UUID.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UsernameCache
{
	/**
	 * Kept in memory only; Forge also saves the cache to a file.
	 */
	private static final Map<UUID, String> NAMES = new HashMap<>();

	/** Forge calls this when a player logs in. */
	public static void setUsername(UUID uuid, String username)
	{
		NAMES.put(uuid, username);
	}

	public static String getLastKnownUsername(UUID uuid)
	{
		return NAMES.get(uuid);
	}
}
