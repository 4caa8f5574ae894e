// Stand-in for Bukkit's InventoryHolder: a container, such as a chest's block state
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
