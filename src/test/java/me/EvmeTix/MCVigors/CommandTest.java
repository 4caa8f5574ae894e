/*
 * Drives the /vigor subcommands, the selector and drinking through the test server's console
 * lines, and checks what players are told and what look prints of the world and of open
 * inventories.
 */
package me.EvmeTix.MCVigors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandTest extends ServerTest {
	@Test
	public void giveDropsTheVigor() throws Exception {
		String look = run("Alice /vigor give bucking", "Alice /vigor give Shock", "look");
		assertTrue(look.contains("ITEM at 0.0 64.0 0.0 POTION x1 Bucking Bronco [Temporarily Levitates enemies]"));
		assertTrue(look.contains("ITEM at 0.0 64.0 0.0 POTION x1 Shock Jockey [Shocks a target]"));
	}

	@Test
	public void selectorShowsThePowersAndTheSelectedOne() throws Exception {
		drink("charge");
		drink("undertow");
		// Slot 0 of the selector is Unequip, so click 2 picks the second power drunk, Undertow,
		// which the second /vigor then marks as selected.
		run("Alice /vigor", "Alice click 2", "Alice /vigor");
		assertTrue(run("look").contains("open Vigor Selector: {0=POTION x1 Unequip, 1=POTION x1 Charge, 2=POTION x1 Undertow [Selected]}"));
	}

	@Test
	public void clickSelectsThePowerAndClosesTheSelector() throws Exception {
		drink("devils");
		assertEquals("[Alice] You have selected: Devil's Kiss\n", run("Alice /vigor", "Alice click 1"));
		assertTrue(run("look").contains("PLAYER Alice at 0.0 64.0 0.0 health 20.0 inventory Inventory {}\n"));
		// Slot 5 holds no power, yet the selector still closes.
		assertFalse(run("Alice /vigor", "Alice click 5", "look").contains("open"));
	}

	@Test
	public void refreshFindsTheVigorsInTheInventory() throws Exception {
		// refresh runs after pickup, so both potions are in the inventory, picked up but not
		// drunk.
		run("Alice /vigor give bucking", "Alice /vigor give ironsides", "Alice pickup", "Alice /vigor refresh", "Alice /vigor");
		assertTrue(run("look").contains("open Vigor Selector: {0=POTION x1 Bucking Bronco, 1=POTION x1 Ironsides}"));
	}

	@Test
	public void tabCompletesTheSubcommandThenTheVigor() throws Exception {
		assertEquals("[Alice] tab [give]\n[Alice] tab [possession, peeping]\n", run("Alice tab /vigor g", "Alice tab /vigor give p"));
	}

	@Test
	public void drinkingGivesThePowerAndTakesThePotion() throws Exception {
		String told = run("Alice /vigor give murder", "Alice pickup", "Alice rightclick", "look");
		assertTrue(told.contains("[Alice] You have gained the power from the 'Murder of Crows' vigor!\n"));
		assertTrue(told.contains("inventory Inventory {0=POTION x1 Murder of Crows"));
		// Right after rightclick the potion is still in the inventory; two ticks later it is gone
		// and its power is in the selector.
		assertTrue(run("wait 2", "Alice /vigor", "look").contains("inventory Inventory {} open Vigor Selector: {0=POTION x1 Unequip, 1=POTION x1 Murder of Crows}"));
	}
}
