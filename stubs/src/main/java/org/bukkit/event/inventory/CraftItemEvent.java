// Stand-in for Bukkit's CraftItemEvent: a player takes a recipe's result, the current item, from a crafting grid
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends InventoryClickEvent {
	public CraftItemEvent(Player who, Inventory table, ItemStack result) {
		super(who, table, result);
	}
}
