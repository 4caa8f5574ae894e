/*
 * Checks what enabling and reloading the plug-in leave behind: the default config file, the /vigor
 * command with only Unequip for a new player, the powers kept across a reload, and one crafting
 * recipe per vigor.
 */
package me.EvmeTix.MCVigors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class EnableTest extends ServerTest {
	@Test
	public void enableWritesTheConfigAndRegistersVigor() throws Exception {
		File config = new File(root.getRoot(), "plugins/MCVigors/config.yml");
		// The file must hold exactly these defaults, so any added or reordered key changes this
		// string.
		assertEquals("auto-update: true\nallow-metrics: true\nCooldown: 5\n", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
		assertTrue(run("Alice /vigor", "look").contains("open Vigor Selector: {0=POTION x1 Unequip}"));
	}

	@Test
	public void reloadRebuildsTheVigorsOfPlayersOnline() throws Exception {
		// The two potions were picked up, not drunk, and after the reload the selector of Alice,
		// still online, lists both.
		run("Alice /vigor give old", "Alice /vigor give peeping", "Alice pickup", "reload", "Alice /vigor");
		assertTrue(run("look").contains("open Vigor Selector: {0=POTION x1 Old Man Winter, 1=POTION x1 Peeping Tom}"));
	}

	@Test
	public void eachRecipeCraftsItsVigor() throws Exception {
		String told = run("Alice craft ICE SNOW_BALL ICE SNOW_BALL SNOW_BALL SNOW_BALL AIR POTION AIR",
				"Alice craft GLASS GLASS GLASS GLASS POTION GLASS GLASS GLASS GLASS",
				"Alice craft AIR AIR AIR AIR AIR AIR AIR POTION AIR",
				"Alice craft FEATHER FEATHER FEATHER FEATHER FEATHER FEATHER AIR POTION AIR",
				"Alice craft SUGAR SUGAR SUGAR SUGAR SUGAR SUGAR AIR POTION AIR",
				"Alice craft SULPHUR BLAZE_POWDER SULPHUR SULPHUR BLAZE_POWDER SULPHUR AIR POTION AIR",
				"Alice craft FEATHER ENDER_PEARL FEATHER FEATHER ENDER_PEARL FEATHER AIR POTION AIR",
				"Alice craft STICK FLINT STICK STICK CHEST STICK AIR POTION AIR",
				"Alice craft IRON_INGOT IRON_INGOT IRON_INGOT IRON_INGOT PUMPKIN IRON_INGOT AIR POTION AIR",
				"Alice craft IRON_INGOT STICK IRON_INGOT IRON_INGOT STICK IRON_INGOT AIR POTION AIR",
				"Alice craft FEATHER FEATHER FEATHER FEATHER POTION FEATHER AIR POTION AIR");
		// Kept in the same order as the crafts above, since the messages are compared as one
		// string.
		String[] vigors = { "Old Man Winter", "Peeping Tom", "Ironsides", "Bucking Bronco", "Charge", "Devil's Kiss", "Murder of Crows", "Possession", "Return To Sender", "Shock Jockey", "Undertow" };
		StringBuilder expected = new StringBuilder();
		for (String vigor : vigors) {
			expected.append("[Alice] Drink the '" + vigor + "' vigor to gain it's power!\n");
		}
		assertEquals(expected.toString(), told);
		// Each craft puts its result in the first empty slot, so the eleventh, Undertow, lands in
		// slot 10.
		assertTrue(run("look").contains("10=POTION x1 Undertow [Thows all enemies infront of you back]"));
	}
}
