// Stand-in for Minecraft 1.18.2's TranslatableComponent: a translation key, shown as the key itself.
package net.minecraft.network.chat;

public class TranslatableComponent extends MutableComponent
{
	private final String key;

	public TranslatableComponent(String key)
	{
		this.key = key;
	}

	@Override
	protected String contents()
	{
		return this.key;
	}
}
