// Stand-in for Minecraft 1.18.2's Mth.
package net.minecraft.util;

public class Mth
{
	/** floor */
	public static int m_14143_(float value)
	{
		return (int) Math.floor(value);
	}
}
