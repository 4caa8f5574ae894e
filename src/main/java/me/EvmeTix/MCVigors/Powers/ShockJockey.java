/*
 * Strikes lightning a few blocks in front of the player and puts them on a per-player cooldown
 * held in the used list, which a delayed task lifts after the configured Cooldown.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.EvmeTix.MCVigors.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ShockJockey {

	public HashMap<Player, Integer> canUse;
	public List<Player> used;
	Main plugin;

	public ShockJockey(Main plugin) {
		this.plugin = plugin;
		canUse = new HashMap<Player, Integer>();
		used = new ArrayList<Player>();
	}

	public void usePower(final Player player) {
		if (used.contains(player)) {
			player.sendMessage("Sorry, you have to wait to use this again");
		} else {
			used.add(player);
			player.sendMessage("You just used Shock Jockey!");
			// The target is the player's position plus four times the unit look vector, so it
			// follows pitch as well as yaw: looking straight down places it four blocks below the
			// player's feet.
			player.getWorld().strikeLightning(
					player.getLocation().toVector().add(player.getLocation().getDirection().multiply(4))
							.toLocation(player.getWorld()));

			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					used.remove(player);
					player.sendMessage("You are now able to use Shock Jockey again");
				}
			}, 20L * plugin.getConfig().getInt("Cooldown"));
		}
	}
}
