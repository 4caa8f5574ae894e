package me.EvmeTix.MCVigors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.junit.Test;

public class PowersTest extends ServerTest {
	/** Alice drinks a vigor, selects its power and uses it. */
	private String use(String vigor) throws Exception {
		drink(vigor);
		run("Alice /vigor", "Alice click 1");
		return run("Alice leftclick");
	}

	/** Bob, at 0 64 3 and facing Alice, shoots an arrow at her. */
	private void bobShoots() throws Exception {
		run("join Bob 0 64 3 180");
		Bukkit.getOnlinePlayers()[1].launchProjectile(Arrow.class);
	}

	@Test
	public void buckingBroncoLiftsThoseNearby() throws Exception {
		run("join Bob 1 64 0");
		use("bucking");
		assertTrue(run("wait 2", "look").contains("PLAYER Bob at 1.0 69.0 0.0"));
		assertTrue(run("wait 38").contains("[Alice] All enemies can move again...\n"));
	}

	@Test
	public void chargeRamsThoseAhead() throws Exception {
		run("join Bob 0 64 2");
		use("charge");
		String look = run("wait 1", "look");
		assertTrue(look.contains("PLAYER Alice at 0.0 64.0 2.0"));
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
		assertEquals(10, look.split("BAT at").length - 1);
		assertTrue(look.contains("PLAYER Bob at 0.0 64.0 1.0 health 0.0"));
		assertFalse(run("wait 98", "look").contains("BAT"));
	}

	@Test
	public void possessionOpensTheChestItsArrowReaches() throws Exception {
		run("setblock 0 64 5 CHEST");
		use("possession");
		String look = run("wait 2", "look");
		assertTrue(look.contains("open CHEST {}"));
		assertFalse(look.contains("ARROW"));
	}

	@Test
	public void undertowThrowsThoseNearbyBack() throws Exception {
		run("join Bob 0 64 1");
		assertTrue(use("undertow").contains("SPLASH x1000 at 0.0 64.0 0.0"));
		assertTrue(run("wait 1", "look").contains("PLAYER Bob at 0.0 64.0 -4.0 health 16.5"));
	}

	@Test
	public void oldManWinterThrowsIce() throws Exception {
		use("old");
		assertTrue(run("wait 1", "look").contains("FALLING_BLOCK ICE at 0.0 64.5 2.9"));
	}

	@Test
	public void peepingTomTurnsTheBlocksAroundToGlassForTheCooldown() throws Exception {
		run("setblock 1 64 1 STONE");
		use("peeping");
		assertTrue(run("look").contains("blocks {GLASS=343}"));
		assertTrue(run("wait 100", "look").contains("blocks {STONE=1}"));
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
