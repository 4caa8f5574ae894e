// Stand-in for Bukkit's LivingEntity: an entity with health (20 when new), which stops after each move
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(String kind, Location location) {
		super(kind, location);
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	@Override
	public void tick() {
		super.tick();
		setVelocity(new Vector());
	}

	@Override
	public String toString() {
		return super.toString() + " health " + health;
	}
}
