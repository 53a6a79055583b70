/*
 * Contract for one storage type inside an ender tank, covering limited views, pumping, saving,
 * loading and showing its contents.
 */
package dallelin.endertanks.api;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.Level;

/**
 * The storage of one type (fluid, gas, ...) in one ender tank, handed out as a handler of type T.
 */
public interface ITankHandler<T>
{
	/**
	 * Returns a view limited by the given StorageAccessMode.
	 */
	T getTank(StorageAccessMode access);

	/**
	 * The capacity in buckets.
	 */
	void setCapacity(int capacity);

	/**
	 * Receives the tag that save() returned, which EnderContainer stores under the capability's
	 * name.
	 */
	void load(CompoundTag nbt);

	/**
	 * Null when there is nothing to keep.
	 */
	CompoundTag save();

	/**
	 * Null when the tank is empty.
	 */
	MutableComponent getContentsInfo();

	/**
	 * Pulls from the block at pullFromPos into the tank, then pushes from the tank into the block at
	 * pushToPos, at most pumpCapacity each way.
	 */
	void preformPumpAction(Level world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random);

	int getComparatorOutput();

	Component getDisplayName();
}
