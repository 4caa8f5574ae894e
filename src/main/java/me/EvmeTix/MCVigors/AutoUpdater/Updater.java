/*
 * Looks on BukkitDev's files API for a file of the project newer than the running plug-in and
 * downloads it. The constructor starts that work on a new thread, so it returns before any network
 * call. run fetches the list and takes its last entry. It compares the version after the last " v"
 * in that entry's name with the plug-in's version through isNewer, and copies only a newer file
 * into folder, named after the last segment of its link. announce logs only when announce was set.
 * Any failure, from the network, the JSON or a non-numeric version part, ends the run with one
 * warning.
 */
package me.EvmeTix.MCVigors.AutoUpdater;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Updater implements Runnable {

	public enum UpdateType {
		// Look for a newer version and download it
		DEFAULT
	}

	// BukkitDev's files API, followed by the project's id: the project's files, oldest first; over HTTPS, as the
	// files are, so that what is installed is what BukkitDev serves
	private static final String HOST = "https://api.curseforge.com/servermods/files?projectIds=";

	JavaPlugin plugin;
	int id;
	File folder;
	boolean announce;

	public Updater(JavaPlugin plugin, int id, File folder, UpdateType type, boolean announce){
		this.plugin = plugin;
		this.id = id;
		this.folder = folder;
		this.announce = announce;
		new Thread(this).start();
	}

	@Override
	public void run() {
		try {
			JSONArray files = (JSONArray) JSONValue.parseWithException(new InputStreamReader(new URL(HOST + id).openStream(), "UTF-8"));
			if(files.isEmpty()){
				announce("BukkitDev has no files of project " + id);
				return;
			}
			JSONObject latest = (JSONObject) files.get(files.size() - 1);
			// Named as "MCVigors v1.1"
			String name = (String) latest.get("name");
			if(!isNewer(name.substring(name.lastIndexOf(" v") + 2), plugin.getDescription().getVersion())){
				announce(plugin.getName() + " is up to date: " + name + " is the newest file");
				return;
			}
			String link = ((String) latest.get("downloadUrl")).replaceFirst("^http:", "https:");
			File file = new File(folder, link.substring(link.lastIndexOf('/') + 1));
			folder.mkdirs();
			try (InputStream in = new URL(link).openStream()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			announce("Downloaded " + name + " to " + file);
		} catch (Exception e) {
			Bukkit.getLogger().warning("[Updater] Could not update " + plugin.getName() + ": " + e);
		}
	}

	/**
	 * Compares part by part as numbers, with a missing part counting as 0: "1.2" against "1.1" is
	 * newer at the second part, while "1.1" against "1.1.0" is equal and gives false.
	 */
	private boolean isNewer(String remote, String local){
		String[] r = remote.split("\\.");
		String[] l = local.split("\\.");
		for(int i = 0; i < Math.max(r.length, l.length); i++){
			int a = i < r.length ? Integer.parseInt(r[i]) : 0;
			int b = i < l.length ? Integer.parseInt(l[i]) : 0;
			if(a != b){
				return a > b;
			}
		}
		return false;
	}

	private void announce(String message){
		if(announce){
			Bukkit.getLogger().info("[Updater] " + message);
		}
	}
}
