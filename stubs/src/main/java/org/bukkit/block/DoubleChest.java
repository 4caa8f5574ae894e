// Stand-in for Bukkit's DoubleChest: a container block's state
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class DoubleChest extends BlockState implements InventoryHolder {
	public DoubleChest(Block block) {
		super(block);
	}
}
