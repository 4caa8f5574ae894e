// Stand-in for Bukkit's Dropper: a container block's state
package org.bukkit.block;

public class Dropper extends BlockState {
	public Dropper(Block block) {
		super(block);
	}
}
