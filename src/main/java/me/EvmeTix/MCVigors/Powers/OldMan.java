/*
 * Throws a falling ice block along the player's facing direction. From one second after the throw,
 * every entity within 5 blocks of the block is pinned where it was first caught, until ten seconds
 * after the throw. The frozen map records each entity's position on first contact, so later runs
 * keep teleporting it back to that spot. The cooldown works through the used list as in the other
 * powers.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class OldMan {

    public List<Player> used;
    me.EvmeTix.MCVigors.Main plugin;

    public OldMan(me.EvmeTix.MCVigors.Main plugin){
        this.plugin = plugin;
        this.used = new ArrayList<Player>();
    }

    public void usePower(final Player player){
        if(used.contains(player)){
            player.sendMessage("Sorry, you have to wait to use this again");
        }
        else{
            used.add(player);
            player.sendMessage("You just used Old Man Winter!");

            final Vector dir = player.getLocation().getDirection();
            // The block starts half a block above the player's position, and the next lines stop
            // it from dropping an item.
            final FallingBlock cube = player.getWorld().spawnFallingBlock(player.getLocation().add(0, 0.5, 0), Material.ICE, (byte)0);
            // The unit facing vector is scaled by 2.9 to give the throw speed.
            cube.setVelocity(dir.multiply(2.9));
            cube.setDropItem(false);

            // Where each entity that the cube reaches is held
            final Map<Entity, Location> frozen = new HashMap<Entity, Location>();
            // The first run is 20 ticks after the throw, giving the block a second of flight, and
            // later runs follow every 2 ticks. While nothing is in range, the block keeps flying
            // and is checked again.
            final int freeze = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){

                @Override
                public void run() {
                    for(Entity e : cube.getNearbyEntities(5, 5, 5)){
                        if(!frozen.containsKey(e)){
                            frozen.put(e, e.getLocation());
                        }
                        e.teleport(frozen.get(e));
                        // The ice block is removed on the first run that finds any entity near it.
                        cube.remove();
                    }
                }
            }, 20, 2);

            // The hold is cancelled 200 ticks after the throw, which is 180 ticks (nine seconds)
            // after the first run.
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        
                @Override
                public void run() {
                    Bukkit.getScheduler().cancelTask(freeze);                    
                }
                
            }, 200L);
    
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        
                @Override
                public void run() {
                    used.remove(player);
                    player.sendMessage("You are now able to use Old Man Winter again");
                }
                
            }, 20L * plugin.getConfig().getInt("Cooldown"));
        }
    }
}
