// Stand-in for Bukkit's ShapedRecipe: rows of letters, each letter an ingredient or, with none, an empty slot
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();
	private String[] rows = new String[0];

	public ShapedRecipe(ItemStack result) {
		this.result = new ItemStack(result);
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return new ItemStack(result);
	}

	/** Whether a 3x3 crafting grid, row by row, holds this shape from its top left corner. */
	public boolean matches(Material[] grid) {
		for (int slot = 0; slot < 9; slot++) {
			int row = slot / 3, column = slot % 3;
			Character key = row < rows.length && column < rows[row].length() ? rows[row].charAt(column) : null;
			Material wanted = ingredients.containsKey(key) ? ingredients.get(key) : Material.AIR;
			if (grid[slot] != wanted) {
				return false;
			}
		}
		return true;
	}
}
