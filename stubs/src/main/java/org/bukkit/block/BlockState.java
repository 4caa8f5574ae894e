// Stand-in for Bukkit's BlockState: a block as it is now; the container states below share its inventory
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	/** A container's inventory, made when it is first asked for. */
	public Inventory getInventory() {
		if (block.inventory == null) {
			block.inventory = new Inventory(27, block.getType().name());
		}
		return block.inventory;
	}
}
