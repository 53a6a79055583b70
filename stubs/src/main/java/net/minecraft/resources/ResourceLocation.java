// Stand-in for Minecraft 1.18.2's ResourceLocation: a namespace and a path, checked as the game checks them.
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public class ResourceLocation
{
	private final String namespace;
	private final String path;

	/** "name" alone is in the "minecraft" namespace. */
	public ResourceLocation(String id)
	{
		this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	public ResourceLocation(String namespace, String path)
	{
		if (!namespace.matches("[a-z0-9_.-]*")) throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
		if (!path.matches("[a-z0-9/._-]*")) throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	@Override
	public String toString()
	{
		return this.namespace + ":" + this.path;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation && other.toString().equals(this.toString());
	}

	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}
}
