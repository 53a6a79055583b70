// Stand-in for Mekanism's InfuseType.
package mekanism.api.chemical.infuse;

import mekanism.api.chemical.Chemical;

import net.minecraft.resources.ResourceLocation;

public class InfuseType extends Chemical<InfuseType>
{
	public static final String KIND = "infuse_type";

	public InfuseType(ResourceLocation registryName)
	{
		super(KIND, registryName);
	}
}
