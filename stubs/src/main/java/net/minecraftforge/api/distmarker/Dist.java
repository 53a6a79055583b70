// Stand-in for Forge's Dist: the two kinds of Minecraft install.
package net.minecraftforge.api.distmarker;

public enum Dist
{
	CLIENT, DEDICATED_SERVER
}
