// Stand-in for Forge's ForgeConfigSpec: config values that hold their default until set.
package net.minecraftforge.common;

public class ForgeConfigSpec
{
	public static class Builder
	{
		public BooleanValue define(String path, boolean defaultValue)
		{
			// The path is ignored here, and the value is never read from a config file.
			return new BooleanValue(defaultValue);
		}

		public ForgeConfigSpec build()
		{
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T>
	{
		private T value;

		ConfigValue(T value)
		{
			this.value = value;
		}

		public T get()
		{
			return this.value;
		}

		public void set(T value)
		{
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(boolean value)
		{
			super(value);
		}
	}
}
