/*
 * Handles player interactions in two ways. A right-click into the air while holding a vigor potion
 * adds the vigor's colour-stripped name to the player's stored list and schedules the held item to
 * be cleared. A non-right-click-air action with an empty hand fires the player's selected power
 * through the Powers dispatcher. The per-player list is read from the plugin by player name and
 * written back to it, and isVigor is also used by Creation.
 */
package me.EvmeTix.MCVigors.Handlers;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.Main;
import me.EvmeTix.MCVigors.Methods;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class DrinkVigor implements Listener{
	Main plugin;
	Methods methods;
	List<String> vigors;
	
	me.EvmeTix.MCVigors.Powers.Main powers;
	
	public DrinkVigor(Main plugin){
		this.plugin = plugin;
		this.powers = new me.EvmeTix.MCVigors.Powers.Main(plugin);
	}
	
    @EventHandler
    public void interact(final PlayerInteractEvent e){
        // Only right-clicks into the air drink a vigor, so right-clicking a block with the potion
        // does nothing here.
        if(e.getAction().equals(Action.RIGHT_CLICK_AIR)){
            final ItemStack i = e.getPlayer().getItemInHand();
            // A player with no vigors yet may get null, and an empty list is used instead so the
            // add below works.
            vigors = plugin.getVigorList(e.getPlayer().getName());
            if(vigors == null){
                vigors = new ArrayList<String>();
            }
            
                if(isVigor(i)){
                    // Names are compared with colour codes stripped, the same form SelectVig
                    // stores, so a coloured "Charge" and a plain "Charge" count as the same power.
                    if(vigors.contains(ChatColor.stripColor(i.getItemMeta().getDisplayName()))){
                        e.getPlayer().sendMessage("You already have this power!");
                    }
                    else{
                        vigors.add(ChatColor.stripColor(i.getItemMeta().getDisplayName()));
                        plugin.addListVigors(vigors,e.getPlayer().getName());
                    }
                    // This message is sent, and the potion cleared, even when the power was
                    // already owned.
                    e.getPlayer().sendMessage("You have gained the power from the '" + i.getItemMeta().getDisplayName() + ChatColor.RESET + "' vigor!");
                    // The hand is emptied on the main thread two ticks (about 0.1 seconds) after
                    // the click.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){

						@Override
						public void run() {
							e.getPlayer().setItemInHand(new ItemStack(Material.AIR,1));							
						}
                    	
                    },2L);
                }
            

        }
        else if(e.getItem() == null){
        	// This branch is reached only when the action is not a right-click into the air and
        	// the item is null, for example a left-click with an empty hand. A selection of
        	// "Unequip" fires nothing.
        	if(plugin.selectedVigor.get(e.getPlayer().getName()) != null){
        		if(plugin.selectedVigor.get(e.getPlayer().getName()).equals("Unequip") == false){
        			this.powers.HarnessThePower(plugin.selectedVigor.get(e.getPlayer().getName()), e.getPlayer());
        		}
        	}
        }
    }

    /**
     * Uses ItemStack.equals against the eleven vigor items held by the plugin, so type, amount and
     * meta must all match. A stack of two of a vigor is therefore not recognised.
     */
    public boolean isVigor(ItemStack orig){
        if(orig.equals(plugin.buckingBronco) || orig.equals(plugin.charge) || orig.equals(plugin.DevilsKiss) || orig.equals(plugin.murderCrows) || orig.equals(plugin.possession) || orig.equals(plugin.returnToSender) || orig.equals(plugin.shockJocky) || orig.equals(plugin.undertow) || orig.equals(plugin.oldMan) || orig.equals(plugin.peeping) || orig.equals(plugin.ironside)){
            return true;
        }
        else{
            return false;
        }
    }

	

	
}
