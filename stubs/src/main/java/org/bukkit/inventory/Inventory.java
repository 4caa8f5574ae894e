// Stand-in for Bukkit's Inventory: named slots that hold copies of the items put in them
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	/** The item in a slot, null if it is empty. */
	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	/** The first empty slot, -1 if there is none. */
	public int firstEmpty() {
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	@Override
	public String toString() {
		Map<Integer, ItemStack> items = new LinkedHashMap<Integer, ItemStack>();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				items.put(slot, contents[slot]);
			}
		}
		return name + " " + items;
	}
}
