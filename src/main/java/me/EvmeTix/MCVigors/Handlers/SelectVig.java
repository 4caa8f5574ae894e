/*
 * Handles clicks inside the "Vigor Selector:" screen that GUICreator builds. Clicking a named item
 * records its colour-stripped name as the player's selected vigor and closes the screen, while
 * clicking air only closes it. DrinkVigor later hands the recorded selection to the Powers
 * dispatcher.
 */
package me.EvmeTix.MCVigors.Handlers;

import me.EvmeTix.MCVigors.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class SelectVig implements Listener{
    Main plugin;
    ItemStack air = new ItemStack(Material.AIR,1);

	public SelectVig(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void inventoryInteract(InventoryClickEvent e){
        // The screen is recognised by its title alone, so any inventory with this exact name is
        // treated as the selector.
        if(e.getInventory().getName().equals("Vigor Selector:") && e.getCurrentItem() != null){
        
            // A clicked item without a display name is ignored here, and the click is not
            // cancelled.
            if(e.getCurrentItem().isSimilar(air) || e.getCurrentItem().getItemMeta().hasDisplayName()){
                Player player = (Player) e.getWhoClicked();
                if(e.getCurrentItem().isSimilar(air)){
                	e.setCancelled(true);
                	player.closeInventory();
                	return;
                }
                // The name is stored stripped of colour so that it matches the plain names the
                // Powers dispatcher compares against.
                plugin.selectedVigor.put(player.getName(), ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
                player.sendMessage("You have selected: " + e.getCurrentItem().getItemMeta().getDisplayName());
                e.setCancelled(true);
                player.closeInventory();

            }
        }
    }

}
