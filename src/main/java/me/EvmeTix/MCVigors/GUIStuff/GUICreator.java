/*
 * Builds an 18-slot inventory titled "Vigor Selector:" and opens it for the player, with one
 * potion item per owned vigor, each named after that vigor. The currently selected vigor is marked
 * with a "Selected" lore line. SelectVig recognises this screen by the same title, so the two
 * strings must stay identical.
 */
package me.EvmeTix.MCVigors.GUIStuff;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUICreator {
	Main plugin;
	/**
	 * A single lore list, built once in the constructor, that marks the selected entry on every
	 * screen this object creates.
	 */
	List<String> selectedLore = new ArrayList<String>();
	
	public GUICreator(Main plugin){
		this.plugin = plugin;
		this.selectedLore.add("Selected");
	}
	
	public void createPowerGUI(Player player){
		ItemStack template = new ItemStack(Material.POTION);
		Inventory inv = Bukkit.getServer().createInventory(null, 18 , "Vigor Selector:");
		int SlotNum = 0;
		// Slots are filled in list order starting at 0, so the third vigor owned goes into slot 2.
		for(String s : plugin.vigors.get(player.getName())){
			ItemMeta m = template.getItemMeta();
			m.setDisplayName(s);
			// Lore is set only when the player has a selection recorded: the matching vigor gets
			// "Selected" and every other vigor gets an empty lore.
			if(plugin.selectedVigor.get(player.getName()) != null){
				if(s.equals(plugin.selectedVigor.get(player.getName()))){
					m.setLore(selectedLore);
				}
				else{
					m.setLore(new ArrayList<String>());
				}
			}
			template.setItemMeta(m);
			inv.setItem(SlotNum, template);
			SlotNum++;
		}
		
		player.openInventory(inv);
	}
}
