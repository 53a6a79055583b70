// Stand-in for Mekanism's mod class: a host that has Mekanism installed constructs it, so ModList lists "mekanism".
package mekanism.common;

import net.minecraftforge.fml.common.Mod;

@Mod("mekanism")
public class Mekanism
{
}
