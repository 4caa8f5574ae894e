/*
 * Checks whether an item stack equals one of the plugin's prepared vigor potions; equals also
 * compares amount and meta, so renamed or stacked potions fail.
 */
package me.EvmeTix.MCVigors;

import org.bukkit.inventory.ItemStack;

public class Methods {
 Main plugin;

	public boolean isVigor(Main plugin, ItemStack orig)
 {
	 if(orig.equals(plugin.buckingBronco) || orig.equals(plugin.charge) || orig.equals(plugin.DevilsKiss) || orig.equals(plugin.murderCrows) || orig.equals(plugin.possession) || orig.equals(plugin.returnToSender) || orig.equals(plugin.shockJocky) || orig.equals(plugin.undertow))
	 	 {
		 return true;
	 	 }
	return false;
 }

}
