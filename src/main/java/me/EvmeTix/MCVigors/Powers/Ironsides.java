/*
 * For ten seconds, every 2 ticks, removes each arrow within 3 blocks of the player and drops an
 * arrow item at the player's feet in its place. It also puts the player on the configured
 * cooldown. The shield's ten seconds and the cooldown are timed separately, so a cooldown shorter
 * than ten seconds lets a second shield start while the first is still running.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Ironsides {
	
	public List<Player> used;
	me.EvmeTix.MCVigors.Main plugin;
	
	public Ironsides(me.EvmeTix.MCVigors.Main plugin){
		this.plugin = plugin;
		this.used = new ArrayList<Player>();
	}
	
	public void usePower(final Player player){
		if(used.contains(player)){
			player.sendMessage("Sorry, you have to wait to use this again");
		}
		else{
			player.sendMessage("You just used Ironsides");
			final int forcefield = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){
				
				@Override
				public void run() {
					for(Entity e : player.getNearbyEntities(3, 3, 3)){
						if(e instanceof Arrow){
							e.remove();
							// Each removed arrow becomes one dropped arrow item at the player's
							// location, so incoming shots end up collectable.
							player.getWorld().dropItem(player.getLocation(), new ItemStack(Material.ARROW));
						}
					}
				}
				
			}, 2, 2);
			
			// 200 ticks is ten seconds at 20 ticks per second, after which arrows reach the player
			// normally.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
				
				@Override
				public void run() {
					Bukkit.getScheduler().cancelTask(forcefield);
				}
				
			}, 200L);
			
			used.add(player);
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
		
				@Override
				public void run() {
					used.remove(player);
					player.sendMessage("You are now able to use Ironsides again");
				}
				
			}, 20L * plugin.getConfig().getInt("Cooldown"));
		}
	}
}
