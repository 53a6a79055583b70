// Stand-in for Minecraft 1.18.2's ResourceLocationException, thrown for a malformed ID.
package net.minecraft;

public class ResourceLocationException extends RuntimeException
{
	public ResourceLocationException(String message)
	{
		super(message);
	}
}
