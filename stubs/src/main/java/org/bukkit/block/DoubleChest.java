// Stand-in for Bukkit's DoubleChest: a container block's state
package org.bukkit.block;

public class DoubleChest extends BlockState {
	public DoubleChest(Block block) {
		super(block);
	}
}
