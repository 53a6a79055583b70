/*
 * Builds the common config spec with four boolean switches, all defaulting to true, under the
 * integration path.
 */
package dallelin.endertanks;

import net.minecraftforge.common.ForgeConfigSpec;

public class Configuration
{
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	/**
	 * INTEGRATION must be created before SPEC: static fields initialise in order, and build()
	 * includes only values already defined on BUILDER.
	 */
	public static final Integration INTEGRATION = new Integration(BUILDER);
	public static final ForgeConfigSpec SPEC = BUILDER.build();

	public static class Integration
	{
		public final ForgeConfigSpec.BooleanValue storeMekanismGas;
		public final ForgeConfigSpec.BooleanValue storeMekanismInfusion;
		public final ForgeConfigSpec.BooleanValue storeMekanismPigment;
		public final ForgeConfigSpec.BooleanValue storeMekanismSlurry;

		Integration(ForgeConfigSpec.Builder builder)
		{
			// Each key is a dotted path, which places the value inside an integration section.
			this.storeMekanismGas = builder.define("integration.storeMekanismGas", true);
			this.storeMekanismInfusion = builder.define("integration.storeMekanismInfusion", true);
			this.storeMekanismPigment = builder.define("integration.storeMekanismPigment", true);
			this.storeMekanismSlurry = builder.define("integration.storeMekanismSlurry", true);
		}
	}
}
