/*
 * Dashes the player forward at twice their facing vector and knocks back entities within 3 blocks,
 * damaging the living ones. Reuse is blocked until the configured cooldown ends. A player is added
 * to the used list here and removed by the delayed task.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Charge {
	
	public List<Player> used;
	me.EvmeTix.MCVigors.Main plugin;
	
	public Charge(me.EvmeTix.MCVigors.Main plugin){
		this.plugin = plugin;
		this.used = new ArrayList<Player>();
	}
	
	public void usePower(final Player player){
		if(used.contains(player) == false){
	        used.add(player);
	        
	        player.sendMessage("You just used Charge!");
	        Vector dash = player.getLocation().getDirection().multiply(2);
	        player.setVelocity(dash);
	                
	        for(Entity e : player.getNearbyEntities(3, 3, 3)){
	            if(!e.equals(player)){
	                // The pushback uses the struck entity's own facing, reversed and tripled, not
	                // the direction from the player. An entity looking at the player is therefore
	                // thrown away from them.
	                Vector ePushback = e.getLocation().getDirection().multiply(-3);
	                e.setVelocity(ePushback);
	                // Only living entities take the 2.5 damage (1.25 hearts); items and other
	                // entities are only pushed.
	                if(e instanceof LivingEntity){
	                    LivingEntity le = (LivingEntity) e;
	                    le.damage(2.5);
	                }
	            }
	        }
	        
	        // With "Cooldown" set to 8, the player is released after 160 ticks.
	        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
	
				@Override
				public void run() {
					used.remove(player);
					player.sendMessage("You are now able to use Charge again");
				}
				
			}, 20L * plugin.getConfig().getInt("Cooldown"));
			}
			else{
				player.sendMessage("Sorry, you have to wait to use this again");
			}
		
	}
	
}
