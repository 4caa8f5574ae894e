/*
 * Spawns ten bats at the player that fly along the player's facing direction and damage living
 * things they pass. Once the configured number of seconds has passed, the bats are removed and the
 * cooldown ends together. The per-use bats list ties the flight task and the cleanup to this one
 * use, so two players' crows never remove each other's bats.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class MurderOfCrows {

    public List<Player> used;
    me.EvmeTix.MCVigors.Main plugin;

    public MurderOfCrows(me.EvmeTix.MCVigors.Main plugin){
        this.plugin = plugin;
        this.used = new ArrayList<Player>();
    }

    public void usePower(final Player player){
        if(used.contains(player) == false){
            used.add(player);
            
            player.sendMessage("You just used Murder of Crows!");
            final Vector dir = player.getLocation().getDirection();
            // This use's own bats
            final List<Entity> bats = new ArrayList<Entity>();
            
            // i runs from 0 to 9 inclusive, giving ten bats and ten cloud puffs.
            for(int i = 0; i <= 9; i++){
                ParticleEffect.CLOUD.display(player.getLocation(), 1, 2, 1, 0, 100);
                bats.add(player.getWorld().spawnEntity(player.getLocation(), EntityType.BAT));
            }
            
            // Every 2 ticks each bat's velocity is reset to the facing vector captured at cast
            // time, so the swarm keeps the original heading even if the player turns.
            final int flight = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){

				@Override
				public void run() {
					for(Entity e : bats){
						e.setVelocity(dir);
						for(Entity nearBat : e.getNearbyEntities(2, 2, 2)){
		                    // Bats of this use and the caster are spared. Any other living thing
		                    // within 2 blocks of a bat takes 2.5 damage per nearby bat per run, so
		                    // an entity beside three bats takes 7.5 every 2 ticks.
		                    if(!bats.contains(nearBat) && !nearBat.equals(player) && nearBat instanceof LivingEntity){
		                        LivingEntity le = (LivingEntity) nearBat;
		                        le.damage(2.5);
		                    }
		                }
					}					
				}
				
			}, 2, 2);
            
            // The flight lasts as long as the cooldown, so with "Cooldown" set to 10 the bats fly
            // for 200 ticks.
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
                
                @Override
                public void run() {
                	Bukkit.getScheduler().cancelTask(flight);
                    used.remove(player);
                    player.sendMessage("You are now able to use Murder Of Crows again");
                    // Removal scans every entity in the caster's current world and removes those
                    // that belong to this use's list.
                    for(Entity e : player.getWorld().getEntities()){
                        if(bats.contains(e)){
                            e.remove();
                        }
                    }
                }
                
            }, 20L * plugin.getConfig().getInt("Cooldown"));
            }
            else{
                player.sendMessage("Sorry, you have to wait to use this again");
            }
    }
}
