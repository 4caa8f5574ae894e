// Stand-in for Bukkit's Hopper: a container block's state
package org.bukkit.block;

public class Hopper extends BlockState {
	public Hopper(Block block) {
		super(block);
	}
}
