// Stand-in for Bukkit's Furnace: a container block's state
package org.bukkit.block;

public class Furnace extends BlockState {
	public Furnace(Block block) {
		super(block);
	}
}
