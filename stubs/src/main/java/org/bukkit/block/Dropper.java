// Stand-in for Bukkit's Dropper: a container block's state
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class Dropper extends BlockState implements InventoryHolder {
	public Dropper(Block block) {
		super(block);
	}
}
