// Stand-in for Bukkit's EntityType: the living entities that MCVigors spawns
package org.bukkit.entity;

public enum EntityType {
	BAT
}
