// Stand-in for Bukkit's ItemStack: a type, an amount and a copy of its meta; equal when all three are
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		this.meta = new ItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	/** A copy of the meta; null for AIR, which has none. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : new ItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
		// Always true here; Bukkit returns false for meta the type cannot take.
		return true;
	}

	/** Equal but perhaps for the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && meta.equals(stack.meta);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() {
		return (type.hashCode() * 31 + amount) * 31 + meta.hashCode();
	}

	@Override
	public String toString() {
		return (type + " x" + amount + " " + meta).trim();
	}
}
