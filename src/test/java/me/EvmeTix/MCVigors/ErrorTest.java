/*
 * Checks the refusals: give without a vigor, with an unknown one or from the console, drinking a
 * power twice, and using a power again before its cooldown ends.
 */
package me.EvmeTix.MCVigors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ErrorTest extends ServerTest {
	@Test
	public void giveNeedsAKnownVigorAndAPlayer() throws Exception {
		assertEquals("[Alice] Please specify a Vigor!\n[Alice] Sorry but 'x' isn't a valid Vigor!\n[console] Sorry, you must be a player in game to do this\n",
				run("Alice /vigor give", "Alice /vigor give x", "console /vigor give bucking"));
		assertFalse(run("look").contains("ITEM"));
	}

	@Test
	public void aPowerIsDrunkOnce() throws Exception {
		drink("charge");
		assertTrue(drink("charge").contains("[Alice] You already have this power!\n"));
	}

	@Test
	public void aPowerWaitsForTheCooldown() throws Exception {
		drink("shock");
		// The use comes 99 ticks before the refused leftclick; one more tick, 100 in all, ends the
		// cooldown and tells Alice so.
		run("Alice /vigor", "Alice click 1", "Alice leftclick", "wait 99");
		assertEquals("[Alice] Sorry, you have to wait to use this again\n", run("Alice leftclick"));
		assertEquals("[Alice] You are now able to use Shock Jockey again\n", run("wait 1"));
		assertTrue(run("Alice leftclick").startsWith("[Alice] You just used Shock Jockey!\n"));
	}
}
