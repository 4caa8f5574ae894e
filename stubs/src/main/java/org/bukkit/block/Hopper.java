// Stand-in for Bukkit's Hopper: a container block's state
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class Hopper extends BlockState implements InventoryHolder {
	public Hopper(Block block) {
		super(block);
	}
}
