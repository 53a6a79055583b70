/*
 * Lets a handler read its tank's size and flag changes.
 */
package dallelin.endertanks.api;

/**
 * What a tank handler needs of the ender tank that holds it.
 */
public interface IEnderTankInfo
{
	/**
	 * The capacity in buckets.
	 */
	int getCapacity();

	void notifyContentsChange();
}
