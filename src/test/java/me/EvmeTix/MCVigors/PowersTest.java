/*
 * Gives Alice, and for some powers Bob, one vigor each, drinks and selects it with arm, and uses
 * it with a left click. Each test then reads where players, entities and blocks are after a number
 * of ticks, with Alice at 0 64 0 facing +z.
 */
package me.EvmeTix.MCVigors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PowersTest extends ServerTest {
	/** A player drinks a vigor that they are given and selects its power. */
	private void arm(String name, String vigor) throws Exception {
		// Each player drinks only this one vigor, so its power sits in slot 1, right after
		// Unequip.
		run(name + " /vigor give " + vigor, name + " pickup", name + " rightclick", "wait 2", name + " /vigor", name + " click 1");
	}

	/** Alice drinks a vigor, selects its power and uses it. */
	private String use(String vigor) throws Exception {
		arm("Alice", vigor);
		return run("Alice leftclick");
	}

	/** Bob, at 0 64 3 and facing Alice, shoots an arrow at her. */
	private void bobShoots() throws Exception {
		run("join Bob 0 64 3 180");
		// Bob joined second, so he is at index 1; yaw 180 turns him toward -z, where Alice stands.
		Bukkit.getOnlinePlayers()[1].launchProjectile(Arrow.class);
	}

	@Test
	public void buckingBroncoLiftsThoseNearby() throws Exception {
		run("join Bob 1 64 0");
		use("bucking");
		assertTrue(run("wait 2", "look").contains("PLAYER Bob at 1.0 69.0 0.0"));
		// 2 plus 38 ticks after the use, the lift ends.
		assertTrue(run("wait 38").contains("[Alice] All enemies can move again...\n"));
	}

	@Test
	public void chargeRamsThoseAhead() throws Exception {
		run("join Bob 0 64 2");
		use("charge");
		String look = run("wait 1", "look");
		assertTrue(look.contains("PLAYER Alice at 0.0 64.0 2.0"));
		// Bob, two blocks ahead, ends three blocks behind Alice's start with 2.5 health taken,
		// while Alice moves to where he stood.
		assertTrue(look.contains("PLAYER Bob at 0.0 64.0 -1.0 health 17.5"));
	}

	@Test
	public void devilsKissThrowsAFireball() throws Exception {
		use("devils");
		assertTrue(run("wait 3", "look").contains("FIREBALL at 0.0 64.0 3.0"));
	}

	@Test
	public void shockJockeyStrikesAhead() throws Exception {
		assertTrue(use("shock").contains("lightning at 0.0 64.0 4.0\n"));
	}

	@Test
	public void returnToSenderTurnsArrowsBack() throws Exception {
		use("return");
		bobShoots();
		assertTrue(run("wait 4", "look").contains("ARROW at 0.0 64.0 4.0"));
	}

	@Test
	public void murderOfCrowsSendsBatsForTheCooldown() throws Exception {
		run("join Bob 0 64 1");
		use("murder");
		String look = run("wait 2", "look");
		// Splitting on a text gives one more piece than its matches, hence the minus one.
		assertEquals(10, look.split("BAT at").length - 1);
		assertTrue(look.contains("PLAYER Alice at 0.0 64.0 0.0 health 20.0"));
		assertTrue(look.contains("PLAYER Bob at 0.0 64.0 1.0 health 0.0"));
		// Bob's bats outlive Alice's
		arm("Bob", "murder");
		run("Bob leftclick");
		// Alice's use was 2 + 2 + 96 = 100 ticks ago and Bob's 96, so the ten bats left are Bob's,
		// and 4 more ticks end his too.
		assertEquals(10, run("wait 96", "look").split("BAT at").length - 1);
		assertFalse(run("wait 4", "look").contains("BAT"));
	}

	@Test
	public void possessionOpensTheChestItsArrowReaches() throws Exception {
		run("setblock 0 64 5 CHEST", "setblock 3 64 5 CHEST", "join Bob 3 64 0");
		arm("Bob", "possession");
		use("possession");
		String look = run("Bob leftclick", "wait 2", "look");
		// One open chest for each player: Bob's arrow, from x 3, reaches the chest at 3 64 5 and
		// Alice's the one at 0 64 5; both arrows are gone.
		assertEquals(2, look.split("open CHEST \\{}").length - 1);
		assertFalse(look.contains("ARROW"));
	}

	@Test
	public void undertowThrowsThoseNearbyBack() throws Exception {
		run("join Bob 0 64 1");
		assertTrue(use("undertow").contains("SPLASH x1000 at 0.0 64.0 0.0"));
		assertTrue(run("wait 1", "look").contains("PLAYER Bob at 0.0 64.0 -4.0 health 16.5"));
	}

	@Test
	public void oldManWinterThrowsIceThatHoldsThoseItReaches() throws Exception {
		run("join Bob 0 64 60");
		use("old");
		assertTrue(run("wait 1", "look").contains("FALLING_BLOCK ICE at 0.0 64.5 2.9"));
		run("wait 19");
		Player bob = Bukkit.getOnlinePlayers()[1];
		bob.teleport(bob.getLocation().add(0, 0, 2));
		// Bob was moved two blocks after 20 ticks, and two ticks later he is back at 60, held
		// where the ice reached him.
		assertTrue(run("wait 2", "look").contains("PLAYER Bob at 0.0 64.0 60.0"));
	}

	@Test
	public void peepingTomTurnsTheBlocksAroundToGlassForTheCooldown() throws Exception {
		run("setblock 1 64 1 STONE", "setblock 0 63 -1 CHEST", "join Bob 2 64 2");
		Block chest = Bukkit.getOnlinePlayers()[0].getWorld().getBlockAt(0, 63, -1);
		chest.getState().getInventory().setItem(0, new ItemStack(Material.STONE));
		use("peeping");
		assertTrue(run("look").contains("blocks {GLASS=342, CHEST=1}"));
		// Bob's cube, over part of Alice's, stays until his cooldown ends and then leaves no glass
		arm("Bob", "peeping");
		// Alice's use was 100 ticks ago, so only Bob's cube is left with 168 glass; after his
		// cooldown the stone at 1 64 1 is back and no glass remains.
		assertTrue(run("Bob leftclick", "wait 98", "look").contains("blocks {STONE=1, GLASS=168, CHEST=1}"));
		assertTrue(run("wait 2", "look").contains("blocks {STONE=1, CHEST=1}"));
		// The chest under Alice kept its block and the stone put in it.
		assertEquals("CHEST {0=STONE x1}", chest.getState().getInventory().toString());
	}

	@Test
	public void ironsidesCatchesArrows() throws Exception {
		use("ironsides");
		bobShoots();
		String look = run("wait 2", "look");
		assertFalse(look.contains("ARROW at"));
		assertTrue(look.contains("ITEM at 0.0 64.0 0.0 ARROW x1"));
	}
}
