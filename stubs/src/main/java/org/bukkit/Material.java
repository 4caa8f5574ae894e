// Stand-in for Bukkit's Material: the items and blocks that MCVigors and its recipes name
package org.bukkit;

public enum Material {
	AIR, STONE, GLASS, ICE, CHEST, FURNACE, HOPPER, DROPPER, PUMPKIN, POTION, ARROW, SNOW_BALL, FEATHER, SUGAR, SULPHUR,
	BLAZE_POWDER, ENDER_PEARL, STICK, FLINT, IRON_INGOT
}
