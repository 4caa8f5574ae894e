// Stand-in for Bukkit's Furnace: a container block's state
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class Furnace extends BlockState implements InventoryHolder {
	public Furnace(Block block) {
		super(block);
	}
}
