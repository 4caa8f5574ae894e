/*
 * Listens for crafting and checks the result with the plugin's shared DrinkVigor.isVigor. When the
 * crafted item is a vigor, it tells the crafting player to drink it to gain the power.
 */
package me.EvmeTix.MCVigors.Handlers;

import java.util.List;

import me.EvmeTix.MCVigors.GUIStuff.GUICreator;
import me.EvmeTix.MCVigors.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;

public class Creation implements Listener{
	Main plugin;
	GUICreator guicreator;
	List<String> vigors;
	
	public Creation(Main plugin){
		this.plugin = plugin;
		this.guicreator = new GUICreator(plugin);
	}
	
	@EventHandler
	public void onCreate(CraftItemEvent e){
		Player player = (Player) e.getWhoClicked();
		ItemStack c = e.getCurrentItem();
		if(plugin.drinkVigor.isVigor(e.getCurrentItem())){
			// The name shown comes from the crafted item's meta as it is, so any colour codes in
			// it appear in the message.
			player.sendMessage("Drink the '" + c.getItemMeta().getDisplayName() + "' vigor to gain it's power!");
		}
	}
}
