/*
 * Gives the player a short-lived field that throws back nearby arrows. A repeating task reverses
 * arrows around them, a delayed task stops it after 200 ticks, and the used list blocks reuse
 * until the configured Cooldown in seconds has passed.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ReturnToSender {

	public List<Player> used;
	Main plugin;

	public ReturnToSender(Main plugin) {
		this.plugin = plugin;
		used = new ArrayList<Player>();
	}

	public void usePower(final Player player) {
		if (used.contains(player)) {
			player.sendMessage("Sorry, you have to wait to use this again");
		} else {
			player.sendMessage("You just used Return To Sender");

			final int forcefield = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				@Override
				public void run() {
					for (Entity e : player.getNearbyEntities(3, 3, 3)) {
						if (e instanceof Arrow) {
							// Negating and scaling by 1.5 turns a velocity of (1, 0, 0) into
							// (-1.5, 0, 0). An arrow still inside the 3-block box on the next run,
							// two ticks later, is reversed again.
							e.setVelocity(e.getVelocity().multiply(-1.5));
						}
					}
				}
			}, 2, 2);

			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					Bukkit.getScheduler().cancelTask(forcefield);
				}
			}, 200);

			used.add(player);

			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					used.remove(player);
					player.sendMessage("You are now able to use Return To Sender again");
				}
			}, 20L * plugin.getConfig().getInt("Cooldown"));
		}
	}
}
