// Stand-in for Bukkit's Effect: the particles that MCVigors shows
package org.bukkit;

public enum Effect {
	SPLASH, CLOUD
}
