// Stand-in for Bukkit's BlockState: a block's type as it was when the state was taken; the container states below
// share the block's inventory
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class BlockState {
	private final Block block;
	private final Material type;

	public BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	/** Sets the block back to the type of this state. */
	public boolean update(boolean force) {
		// Unlike Bukkit, this ignores force after type changes.
		block.setType(type);
		return true;
	}

	/** A container's inventory, made when it is first asked for. */
	public Inventory getInventory() {
		if (block.inventory == null) {
			block.inventory = new Inventory(27, block.getType().name());
		}
		return block.inventory;
	}
}
