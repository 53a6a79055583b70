// Stand-in for Minecraft 1.18.2's Component: text for the player. The stand-in shows translation keys untranslated.
package net.minecraft.network.chat;

public interface Component
{
}
