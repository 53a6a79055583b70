// Stand-in for Forge's SidedThreadGroups: the thread group of the server's threads.
package net.minecraftforge.fml.util.thread;

public class SidedThreadGroups
{
	/**
	 * A plain group here; Forge's is a SidedThreadGroup for the logical server.
	 */
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
