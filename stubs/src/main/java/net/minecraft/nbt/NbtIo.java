// Stand-in for Minecraft 1.18.2's NbtIo: a compound written to a file as a GZIP-compressed Java object stream.
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo
{
	/** readCompressed */
	public static CompoundTag m_128937_(File file) throws IOException
	{
		// A file that Minecraft's NbtIo wrote in the NBT format fails here with an IOException,
		// since this reads only a Java object stream.
		try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(file))))
		{
			return (CompoundTag) in.readObject();
		}
		catch (ClassNotFoundException | ClassCastException error)
		{
			throw new IOException("Not a compound: " + file, error);
		}
	}

	/** writeCompressed */
	public static void m_128944_(CompoundTag tag, File file) throws IOException
	{
		try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file))))
		{
			out.writeObject(tag);
		}
	}
}
