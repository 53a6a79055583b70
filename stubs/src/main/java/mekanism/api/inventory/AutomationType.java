// Stand-in for Mekanism's AutomationType: who asks a tank for a transfer.
package mekanism.api.inventory;

public enum AutomationType
{
	EXTERNAL, INTERNAL, MANUAL
}
