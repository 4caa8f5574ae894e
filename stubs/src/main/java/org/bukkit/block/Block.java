// Stand-in for Bukkit's Block: one place in the world, with its type and, for a container, its inventory
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
	private Material type = Material.AIR;
	Inventory inventory;

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		inventory = null;
	}

	public BlockState getState() {
		switch (type) {
		case CHEST:
			return new Chest(this);
		case FURNACE:
			return new Furnace(this);
		case HOPPER:
			return new Hopper(this);
		case DROPPER:
			return new Dropper(this);
		default:
			return new BlockState(this);
		}
	}
}
