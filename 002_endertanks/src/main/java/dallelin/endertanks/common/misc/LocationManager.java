/*
 * Maps each tank to one position; EnderContainer keeps Object's equals, so keys match by identity.
 */
package dallelin.endertanks.common.misc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

/**
 * The known positions of ender tanks, by tank.
 */
public class LocationManager
{
	private static final Map<EnderContainer, BlockPos> LOCATIONS = new HashMap<>();

	public static void clear()
	{
		LOCATIONS.clear();
	}
}
