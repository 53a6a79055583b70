/*
 * Keeps ender tank containers in two tables keyed by lowercase owner and uppercase code, a server
 * DATABASE and a CLIENT_CACHE. getTankData picks the table from the world's side, or from the
 * thread group when no world is given, and creates missing tanks on demand. loadTankData fills
 * DATABASE from one ".dat" file per owner in the world's data/endertanks folder and moves the
 * older top-level folder there first. saveTankData writes each owner row back on server world
 * saves, but only after loading and while needsSaving is set. unloadTankData writes pending
 * changes, then clears both tables, the folder and LocationManager.
 */
package dallelin.endertanks.common.misc;

import com.google.common.base.Strings;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.io.File;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;
import net.minecraftforge.server.ServerLifecycleHooks;

import dallelin.core.common.NBTFile;
import dallelin.endertanks.EnderTanks;

public class TankHelper
{
	/**
	 * The save, load and unload methods work only on static state, so every instance shares the
	 * same tables.
	 */
	public static final TankHelper INSTANCE = new TankHelper();

	private static final Table<String, String, EnderContainer> DATABASE = HashBasedTable.create();
	private static final Table<String, String, EnderContainer> CLIENT_CACHE = HashBasedTable.create();
	/**
	 * Public so other code can mark data dirty. It is cleared only after a full write in
	 * saveTankData.
	 */
	public static boolean needsSaving = false;
	private static boolean isLoaded = false;
	/**
	 * Set by loadTankData and cleared by unloadTankData. When it is null at save time, a
	 * timestamped recovery folder is used.
	 */
	private static String saveDir = null;
	private static final DateTimeFormatter dateTime = DateTimeFormatter.ofPattern("yy-MM-dd-HH-mm");

	private static EnderContainer getTankData(Level world, String owner, String code)
	{
		Table<String, String, EnderContainer> database;

		if (world == null)
		{
			database = DistExecutor.runForDist(
					() -> () -> Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER ? DATABASE : CLIENT_CACHE, //Client (integrated server thread uses the server data)
					() -> () -> DATABASE //Dedicated server
					);
		}
		else
			database = (world.m_5776_() ? CLIENT_CACHE : DATABASE);

		// Normalising here makes "Bob" and "bob" share a row, and makes "a0f" and "A0F" the same
		// tank.
		owner = owner.toLowerCase();
		code = code.toUpperCase();

		EnderContainer tank = database.get(owner, code);

		// A lookup never returns null. Each new owner and code pair is stored, so even read-only
		// lookups add entries that a later save will visit.
		if (tank == null)
		{
			tank = new EnderContainer(owner, code);
			database.put(owner, code, tank);
		}

		return tank;
	}

	public static EnderContainer getTank(Level world, String owner, String code)
	{
		return getTankData(world, owner, code);
	}

	public static short getCapacityInBuckets(Level world, String owner, String code)
	{
		return (short) getTankData(world, owner, code).getCapacity();
	}

	public static void setCapacityInBuckets(Level world, String owner, String code, short capacity)
	{
		getTankData(world, owner, code).setCapacity(capacity);
	}

	public void saveTankData(WorldEvent.Save event)
	{
		// Client worlds and clean data are skipped. A dirty save before loadTankData only logs an
		// error, so nothing is written over files that were never read.
		if (event.getWorld() != null && !event.getWorld().m_5776_() && needsSaving)
		{
			if (!isLoaded)
			{
				EnderTanks.LOGGER.error("Attempted to save EnderTank Data when nothing is loaded");
				return;
			}

			saveTankData();
		}
	}

	private void saveTankData()
	{
		if (Strings.isNullOrEmpty(saveDir))
		{
			// The folder name ends with a yy-MM-dd-HH-mm timestamp, so each recovery save gets its
			// own folder for that minute.
			saveDir = "sp_recovery" + File.separator + "endertanks" + File.separator + dateTime.format(LocalDateTime.now());
			EnderTanks.LOGGER.error("World Save Directory Unknown, Saving to Recovery Folder: " + saveDir);
		}

		final Set<String> networks = DATABASE.rowKeySet();

		// Each owner row becomes one file, and the whole file is rewritten on every save.
		for (String owner : networks)
		{
			final Map<String, EnderContainer> networkMap = DATABASE.row(owner);
			CompoundTag fileNBT = new CompoundTag();

			for (Map.Entry<String, EnderContainer> pocket : networkMap.entrySet())
			{
				EnderContainer tank = pocket.getValue();

				CompoundTag nbtPocket = tank.save();
				// Tanks whose save gives a null or empty tag are left out, so default tanks
				// created by lookups do not persist.
				if (nbtPocket != null && !nbtPocket.m_128456_()) fileNBT.m_128365_(pocket.getKey(), nbtPocket);
			}

			NBTFile.write(fileNBT, getSaveFile(owner), EnderTanks.LOGGER);
		}

		// The flag is reset only after every owner file has been written.
		needsSaving = false;
	}

	public void loadTankData()
	{
		EnderTanks.LOGGER.info("Loading EnderTank Data");
		LocationManager.clear();

		// get the directory
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

		Path folder = server.m_129843_(new LevelResource("data/endertanks"));
		if (!folder.toFile().exists())
		{
			// if the folder exists at the old location outside "data", move it into "data"
			Path folder_old = server.m_129843_(new LevelResource("endertanks"));
			if (folder_old.toFile().exists())
			{
				boolean moved = false;
				try
				{
					// renameTo returns false on failure. A thrown exception is treated the same
					// way.
					moved = folder_old.toFile().renameTo(folder.toFile());
				}
				catch (Exception ignored) {}
				if (moved)
				{
					// success
					EnderTanks.LOGGER.info("Moved 'endertanks' folder into 'data' folder");
				}
				else
				{
					// failure to move; load from old location
					folder = folder_old;
					EnderTanks.LOGGER.error("Unable to automatically move 'endertanks' folder into 'data' folder. Old location will used. ");
				}
			}
		}
		if (folder == null)
		{
			EnderTanks.LOGGER.error("Failed to Load Tank Data, World Save Directory Unknown");
			return;
		}

		// Saves go back to the folder that was actually read, which is the old location if the
		// move failed.
		saveDir = folder.toString();

		List<File> fileList = getSaveFiles();

		for (File file : fileList)
		{
			// Strips ".dat" and maps "[-Public-]" back to "all", the inverse of getSaveID. A file
			// named "[-Public-].dat" loads as owner "all".
			String owner = getOwnerID(file.getName().replace(".dat", "")).toLowerCase();
			CompoundTag fileNBT = NBTFile.read(file, EnderTanks.LOGGER);

			for (String code : fileNBT.m_128431_())
			{
				CompoundTag data = fileNBT.m_128469_(code);

				// Keys are uppercased to match getTankData. Entries for the same owner and code
				// replace earlier ones, and DATABASE is not cleared first.
				code = code.toUpperCase();
				DATABASE.put(owner, code, new EnderContainer(owner, code).load(data));
			}
		}

		isLoaded = true;
		EnderTanks.LOGGER.info("Finished Loading EnderTank Data");
	}

	public void unloadTankData()
	{
		boolean doMessage = false;

		if (isLoaded)
		{
			EnderTanks.LOGGER.info("Unloading EnderTank Data");

			// Pending changes are written before the tables are cleared, otherwise they would be
			// lost.
			if (needsSaving) saveTankData();

			doMessage = true;
		}

		// Both tables are cleared even when nothing was loaded, so client cached tanks do not
		// carry over into the next world.
		CLIENT_CACHE.clear();
		DATABASE.clear();
		isLoaded = false;
		saveDir = null;
		LocationManager.clear();

		if (doMessage) EnderTanks.LOGGER.info("Finished Unloading EnderTank Data");
	}

	private List<File> getSaveFiles()
	{
		List<File> fileList = new ArrayList<>();
		File[] listOfFiles = null;

		try
		{
			File saveFolder = new File(saveDir);
			listOfFiles = saveFolder.listFiles();
		}
		catch (Throwable ignored)
		{}

		// listFiles gives null when the folder is missing or unreadable, which yields an empty
		// list and loads nothing.
		if (listOfFiles != null)
		{
			for (File file : listOfFiles)
			{
				if (file.isFile() && file.canRead() && file.getName().endsWith(".dat")) fileList.add(file);
			}
		}

		return fileList;
	}

	private File getSaveFile(String owner)
	{
		File file = new File(saveDir);
		if (!file.exists()) file.mkdirs();

		file = new File(saveDir, getSaveID(owner) + ".dat");
		// A missing file is created empty. If creation fails, the error is logged and the File is
		// still returned for NBTFile.write to attempt.
		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch (Exception error)
			{
				EnderTanks.LOGGER.error("Could Not Read or Create File: " + file.toString(), error);
			}
		}

		return file;
	}

	private String getSaveID(String owner)
	{
		// The public owner "all", in any case, is saved as "[-Public-]".
		return owner.equalsIgnoreCase("all") ? "[-Public-]" : owner;
	}

	private String getOwnerID(String owner)
	{
		return owner.equalsIgnoreCase("[-Public-]") ? "all" : owner;
	}
}
