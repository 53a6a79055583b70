/*
 * Wraps NbtIo so that saving or loading one CompoundTag per file reports failures only through the
 * given Logger.
 */
package dallelin.core.common;

import java.io.File;

import org.apache.logging.log4j.Logger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

/**
 * Compressed NBT files. Errors are logged, never thrown.
 */
public class NBTFile
{
	public static void write(CompoundTag nbt, File file, Logger logger)
	{
		try
		{
			NbtIo.m_128944_(nbt, file);
		}
		catch (Exception error)
		{
			logger.error("Could Not Write File: " + file, error);
		}
	}

	/**
	 * A missing, empty or unreadable file reads as an empty tag.
	 */
	public static CompoundTag read(File file, Logger logger)
	{
		// File.length() is 0 for a missing file, so a missing or empty file skips the read and
		// falls through to a new empty tag.
		if (file.length() > 0)
		{
			try
			{
				return NbtIo.m_128937_(file);
			}
			catch (Exception error)
			{
				logger.error("Could Not Read File: " + file, error);
			}
		}

		return new CompoundTag();
	}
}
