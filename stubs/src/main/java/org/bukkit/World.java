// Stand-in for a Minecraft world: blocks (AIR unless set) and entities that move by their velocity each tick
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class World {
	final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Spigot spigot = new Spigot();

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block());
		}
		return blocks.get(key);
	}

	public List<Entity> getEntities() {
		for (int i = entities.size() - 1; i >= 0; i--) {
			if (entities.get(i).isDead()) {
				entities.remove(i);
			}
		}
		return new ArrayList<Entity>(entities);
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public LivingEntity spawnEntity(Location location, EntityType type) {
		return addEntity(new LivingEntity(type.name(), location));
	}

	/**
	 * The data byte is ignored here, whereas Bukkit gives it to the falling block.
	 */
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		return addEntity(new FallingBlock(location, material));
	}

	public Item dropItem(Location location, ItemStack item) {
		return addEntity(new Item(location, new ItemStack(item)));
	}

	/**
	 * Only prints here; Bukkit spawns a lightning strike in the world.
	 */
	public void strikeLightning(Location location) {
		Bukkit.getServer().print("lightning at " + location);
	}

	public Spigot spigot() {
		return spigot;
	}

	void tick() {
		for (Entity entity : getEntities()) {
			entity.tick();
		}
	}

	public class Spigot {
		/**
		 * Prints and ignores id, data, offsets and speed, where Spigot sends particles to nearby
		 * players.
		 */
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			Bukkit.getServer().print(effect + " x" + particleCount + " at " + location + " seen within " + radius);
		}
	}
}
