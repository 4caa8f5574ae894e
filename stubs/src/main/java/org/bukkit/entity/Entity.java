// Stand-in for Bukkit's Entity: a thing in the world that moves by its velocity each tick
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final String kind;
	private Location location;
	private Vector velocity = new Vector();
	private boolean dead;

	/** An entity of a kind (as EntityType names it), which the world's addEntity puts in the world. */
	public Entity(String kind, Location location) {
		this.kind = kind;
		this.location = location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	/** The other entities in the box that reaches x, y and z from this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity other : getWorld().getEntities()) {
			Location at = other.location;
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	/** One tick: the entity moves by its velocity. */
	public void tick() {
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	@Override
	public String toString() {
		return kind + " at " + location;
	}
}
