// Stand-in for Forge's LazyOptional: a handler made on first use, or none.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T>
{
	private final Supplier<T> supplier;

	private LazyOptional(Supplier<T> supplier)
	{
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier)
	{
		return new LazyOptional<>(supplier);
	}

	public static <T> LazyOptional<T> empty()
	{
		return new LazyOptional<>(() -> null);
	}

	public T orElse(T other)
	{
		// Runs the supplier on every call; Forge's LazyOptional resolves it once and caches the
		// value.
		T value = this.supplier.get();
		return value != null ? value : other;
	}
}
