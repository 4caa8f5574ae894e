// Stand-in for Bukkit's Chest: a container block's state
package org.bukkit.block;

public class Chest extends BlockState {
	public Chest(Block block) {
		super(block);
	}
}
