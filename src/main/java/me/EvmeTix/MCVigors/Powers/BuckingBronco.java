/*
 * Lifts every entity within 2.5 blocks of the player and holds each one five blocks above where it
 * stood for two seconds. The power can be used again after the configured cooldown. The used list
 * holds players on cooldown, and each entry is removed by a delayed task scheduled in the same
 * call.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class BuckingBronco {
	
	public List<Player> used;
	me.EvmeTix.MCVigors.Main plugin;
	
	public BuckingBronco(me.EvmeTix.MCVigors.Main plugin){
		this.plugin = plugin;
		this.used = new ArrayList<Player>();
	}
	
	public void usePower(final Player player){
		if(used.contains(player) == false){
			used.add(player);
	        player.sendMessage("You just used Bucking Bronco");
	        player.sendMessage("All enemies around you have been suspended in air!");
			ParticleEffect.SPLASH.display(player.getLocation(), 5.5F, 2, 5.5F, 1, 5000);
			for(final Entity le : player.getNearbyEntities(2.5, 2.5, 2.5)){
				// The target point is fixed once per entity, so an entity standing at y 64 is
				// teleported back to y 69 every 2 ticks.
				final Location loc = new Location(le.getWorld(), le.getLocation().getX(), le.getLocation().getY() + 5, le.getLocation().getZ());
				final int levitation = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){

					@Override
					public void run() {
						le.teleport(loc);
					}
					
				}, 2, 2);
				// A separate cancel task is scheduled for each entity and fires after 40 ticks
				// (two seconds). With three entities nearby, the player therefore gets the "can
				// move again" message three times.
				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
					
					@Override
					public void run() {
                        Bukkit.getScheduler().cancelTask(levitation);
                        player.sendMessage("All enemies can move again...");
					}
					
				}, 40L);
				
				
			}
	        
	        // The cooldown is the config "Cooldown" value in seconds times 20 ticks, so a value of
	        // 10 gives 200 ticks.
	        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
	
				@Override
				public void run() {
					used.remove(player);
					player.sendMessage("You are now able to use Bucking Bronco again");
				}
				
			}, 20L * plugin.getConfig().getInt("Cooldown"));
			}
			else{
				player.sendMessage("Sorry, you have to wait to use this again");
			}
		
	}
	
}
