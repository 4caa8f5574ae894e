// Stand-in for Bukkit's FallingBlock: a block that flies as an entity and keeps its velocity
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
	public FallingBlock(Location location, Material material) {
		super("FALLING_BLOCK " + material, location);
	}

	/** Here a falling block never lands, so it never drops an item either way. */
	public void setDropItem(boolean drop) {
	}
}
