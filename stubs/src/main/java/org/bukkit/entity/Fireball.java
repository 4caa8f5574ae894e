// Stand-in for Bukkit's Fireball: a projectile, which keeps its velocity
package org.bukkit.entity;

import org.bukkit.Location;

public class Fireball extends Entity {
	public Fireball(Location location) {
		super("FIREBALL", location);
	}
}
