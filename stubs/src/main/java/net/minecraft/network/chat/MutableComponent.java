// Stand-in for Minecraft 1.18.2's MutableComponent: a component with components appended after it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class MutableComponent implements Component
{
	private final List<Component> siblings = new ArrayList<>();

	/** The component's own text, before its siblings. */
	protected abstract String contents();

	/** append */
	public MutableComponent m_7220_(Component sibling)
	{
		this.siblings.add(sibling);
		return this;
	}

	/** append */
	public MutableComponent m_130946_(String text)
	{
		return m_7220_(new TextComponent(text));
	}

	/**
	 * Gives plain text with the siblings appended; Minecraft's toString gives a debug form with
	 * text, siblings and style.
	 */
	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder(contents());
		this.siblings.forEach(text::append);
		return text.toString();
	}
}
