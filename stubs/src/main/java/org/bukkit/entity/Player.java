// Stand-in for Bukkit's Player: a living entity with a name, a 36-slot inventory whose slot 0 is the hand,
// and an open inventory; what it is told, the server prints
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public Player(String name, Location location) {
		super("PLAYER " + name, location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	/** The UUID that an offline-mode server gives the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getItem(0);
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	public <T extends Entity> T launchProjectile(Class<? extends T> type) {
		return launchProjectile(type, getLocation().getDirection());
	}

	/** A projectile of type (with a constructor that takes a location) leaves the player with this velocity. */
	public <T extends Entity> T launchProjectile(Class<? extends T> type, Vector velocity) {
		try {
			T projectile = getWorld().addEntity(type.getConstructor(Location.class).newInstance(getLocation()));
			projectile.setVelocity(velocity);
			return projectile;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type + " is no projectile", e);
		}
	}

	@Override
	public String toString() {
		return super.toString() + " inventory " + inventory + (open == null ? "" : " open " + open);
	}
}
