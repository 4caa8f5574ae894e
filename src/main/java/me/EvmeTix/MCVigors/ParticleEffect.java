package me.EvmeTix.MCVigors;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {
	SPLASH(Effect.SPLASH),
	CLOUD(Effect.CLOUD);

	// Players further than this many blocks away don't see the particles
	private static final int RANGE = 16;

	private final Effect effect;

	ParticleEffect(Effect effect){
		this.effect = effect;
	}

	public void display(Location location, float offsetX, float offsetY, float offsetZ, float speed, int amount){
		location.getWorld().spigot().playEffect(location, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, RANGE);
	}
}
