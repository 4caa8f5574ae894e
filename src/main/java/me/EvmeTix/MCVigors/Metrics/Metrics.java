/*
 * Reports the plug-in's version, the server's version and the number of players online to MCStats
 * as JSON. The constructor fixes the URL from the plug-in's name; start() sends a report at once,
 * then schedules the same Runnable on the server's scheduler. Each report reads its data on the
 * thread that runs it and posts it from a new one.
 */
package me.EvmeTix.MCVigors.Metrics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONObject;

public class Metrics {
	// MCStats takes the reports of a plug-in here, followed by its name
	private static final String BASE_URL = "http://report.mcstats.org/plugin/";
	// Ticks between two reports: 15 minutes
	private static final long PING_INTERVAL = 15 * 60 * 20;

	JavaPlugin plugin;
	URL url;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
		// URLEncoder turns a space into a plus, so "My Plugin" reports to .../plugin/My+Plugin.
		this.url = new URL(BASE_URL + URLEncoder.encode(plugin.getName(), "UTF-8"));
	}

	// Reports now and every 15 minutes after
	public void start(){
		Runnable report = new Runnable(){
			@Override
			public void run() {
				post(data());
			}
		};
		report.run();
		// Delay and period are both 18000 ticks, so later reports follow the first one in
		// 15-minute steps.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, report, PING_INTERVAL, PING_INTERVAL);
	}

	@SuppressWarnings("unchecked")
	private String data(){
		JSONObject data = new JSONObject();
		data.put("plugin_version", plugin.getDescription().getVersion());
		data.put("server_version", Bukkit.getVersion());
		data.put("players_online", Bukkit.getOnlinePlayers().length);
		return data.toJSONString();
	}

	// Sends the report away from the server's thread; a failure is only logged
	private void post(final String json){
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("POST");
					connection.setRequestProperty("Content-Type", "application/json");
					connection.setDoOutput(true);
					OutputStream out = connection.getOutputStream();
					out.write(json.getBytes("UTF-8"));
					out.close();
					// A reply other than 200 becomes an IOException so the catch below logs it
					// like a failed connection.
					if(connection.getResponseCode() != 200){
						throw new IOException("MCStats answered " + connection.getResponseCode());
					}
				} catch (IOException e) {
					Bukkit.getLogger().warning("[Metrics] Could not report to MCStats: " + e);
				}
			}
		}).start();
	}
}
