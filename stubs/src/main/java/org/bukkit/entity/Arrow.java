// Stand-in for Bukkit's Arrow: a projectile, which keeps its velocity
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
	public Arrow(Location location) {
		super("ARROW", location);
	}
}
