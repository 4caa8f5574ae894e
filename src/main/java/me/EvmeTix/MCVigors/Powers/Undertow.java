/*
 * Hurts and shoves each living entity near the player once and shows a splash effect. It then
 * blocks reuse through the used list until the configured Cooldown ends.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.Main;
import me.EvmeTix.MCVigors.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Undertow {

	public List<Player> used;
	Main plugin;

	public Undertow(Main plugin) {
		this.plugin = plugin;
		used = new ArrayList<Player>();
	}

	public void usePower(final Player player) {
		if (used.contains(player)) {
			player.sendMessage("Sorry, you have to wait to use this again");
		} else {
			player.sendMessage("You just used Undertow!");

			ParticleEffect.SPLASH.display(player.getLocation(), 3, 3, 3, 0, 1000);

			for (Entity e : player.getNearbyEntities(3, 3, 3)) {
				if (e instanceof LivingEntity) {
					LivingEntity l = (LivingEntity) e;
					// The push is opposite to the entity's own facing, not away from the player:
					// an entity looking along +X with no pitch gets a velocity of (-5, 0, 0).
					Vector back = l.getLocation().getDirection().multiply(-5);
					l.setVelocity(back);
					l.damage(3.5D);
				}
			}

			used.add(player);

			// Cooldown is in seconds, and multiplying by 20 gives ticks; for example, a Cooldown
			// of 5 waits 100 ticks.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				@Override
				public void run() {
					used.remove(player);
					player.sendMessage("You are now able to use Undertow again");
				}
			}, 20L * plugin.getConfig().getInt("Cooldown"));
		}
	}
}
