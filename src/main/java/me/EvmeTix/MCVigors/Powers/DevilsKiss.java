/*
 * Launches a fireball along the player's facing direction and puts the player on cooldown. The
 * used list tracks who is waiting until a delayed task releases them after the configured number
 * of seconds.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class DevilsKiss {
    
    public List<Player> used;
    me.EvmeTix.MCVigors.Main plugin;
    
    public DevilsKiss(me.EvmeTix.MCVigors.Main plugin){
        this.plugin = plugin;
        this.used = new ArrayList<Player>();
    }
    
    public void usePower(final Player player){
        if(used.contains(player)){
            player.sendMessage("Sorry, you have to wait to use this again");
        }
        else{
            used.add(player);
            
            player.sendMessage("You just used Devil's Kiss");
            Vector dir = player.getLocation().getDirection();
            // The fireball is given the player's facing vector as its velocity.
            player.launchProjectile(Fireball.class,dir);
            // With "Cooldown" set to 5, the release task runs 100 ticks later.
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
        
                @Override
                public void run() {
                    used.remove(player);
                    player.sendMessage("You are now able to use Devil's Kiss again");
                }
                
            }, 20L * plugin.getConfig().getInt("Cooldown"));
            }
            
        
    }
    
}
