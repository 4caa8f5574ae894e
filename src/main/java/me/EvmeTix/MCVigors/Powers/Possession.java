/*
 * Fires an arrow from the player and, while it flies, polls the block it occupies. When that block
 * is a chest, double chest, dropper, furnace or hopper, the player gets that block's inventory
 * opened and the arrow is removed. The used list acts as a per-player cooldown gate: usePower adds
 * the player, and a delayed task removes them after the configured Cooldown.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.block.Dropper;
import org.bukkit.block.Furnace;
import org.bukkit.block.Hopper;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Possession {

	/**
	 * Players currently on cooldown; usePower checks it before any effect, so a second call during
	 * cooldown only sends the wait message.
	 */
	public List<Player> used;
	Main plugin;

	public Possession(Main plugin) {
		this.plugin = plugin;
		used = new ArrayList<Player>();
	}

	public void usePower(final Player player) {
		if (used.contains(player)) {
			player.sendMessage("Sorry, you have to wait to use this again");
		} else {
			used.add(player);
			player.sendMessage("You just used Possession");
			Vector dir = player.getLocation().getDirection();
			final Entity arrow = player.launchProjectile(Arrow.class);
			// The direction is a unit vector, so the arrow starts at 2.5 blocks per tick along
			// where the player looks.
			arrow.setVelocity(dir.multiply(2.5));
			// This use's own task
			final int[] arrowCheck = new int[1];
			// Follow the arrow and open the first container inventory it lands in
			arrowCheck[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				// This runs every 2 ticks after a 2-tick delay. The one-element array holds this
				// task's id because the id exists only after scheduling returns, yet run needs it
				// to cancel itself.
				@Override
				public void run() {
					Location loc = arrow.getLocation();
					Block b = loc.getBlock();
					if (b.getState() instanceof Chest) {
						Chest chest = (Chest) b.getState();

						player.openInventory(chest.getInventory());
						arrow.remove();
						Bukkit.getScheduler().cancelTask(arrowCheck[0]);
					}
					if (b.getState() instanceof DoubleChest) {
						DoubleChest dchest = (DoubleChest) b.getState();

						player.openInventory(dchest.getInventory());
						arrow.remove();
						Bukkit.getScheduler().cancelTask(arrowCheck[0]);
					}
					if (b.getState() instanceof Dropper) {
						Dropper dropper = (Dropper) b.getState();

						player.openInventory(dropper.getInventory());
						arrow.remove();
						Bukkit.getScheduler().cancelTask(arrowCheck[0]);
					}
					if (b.getState() instanceof Furnace) {
						Furnace furnace = (Furnace) b.getState();

						player.openInventory(furnace.getInventory());
						arrow.remove();
						Bukkit.getScheduler().cancelTask(arrowCheck[0]);
					}
					if (b.getState() instanceof Hopper) {
						Hopper hopper = (Hopper) b.getState();

						player.openInventory(hopper.getInventory());
						arrow.remove();
						Bukkit.getScheduler().cancelTask(arrowCheck[0]);
					}
				}
			}, 2, 2);
			// Stops the polling after 90 ticks even if the arrow never reached a container.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					Bukkit.getScheduler().cancelTask(arrowCheck[0]);
				}
			}, 90);

			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					used.remove(player);
					player.sendMessage("You are now able to use Possession again");
				}
			}, 20L * plugin.getConfig().getInt("Cooldown"));
		}
	}
}
