/*
 * Passed to ITankHandler.getTank to choose a limited view.
 */
package dallelin.endertanks.api;

/**
 * Which transfers a view of a tank allows.
 */
public enum StorageAccessMode
{
	INSERT_EXTRACT, INSERT_ONLY, EXTRACT_ONLY
}
