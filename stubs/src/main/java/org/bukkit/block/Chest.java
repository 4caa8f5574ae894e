// Stand-in for Bukkit's Chest: a container block's state
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class Chest extends BlockState implements InventoryHolder {
	public Chest(Block block) {
		super(block);
	}
}
