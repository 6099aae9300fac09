package me;

import static me.TestServer.ZONES;
import static me.TestServer.sql;
import static me.TestServer.stat;
import static me.TestServer.uuid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The plug-in as the stand-in server loads it, with players played by console lines. */
class KnockoutIT {

	/**
	 * Expected look lines for hotbar slots 0 and 8, the knockback stick and the kit chest that
	 * join and respawn hand out.
	 */
	static final String STICK = "slot 0: STICK x1 data 0 \"§bKnüppel\" KNOCKBACK 1", CHEST = "slot 8: CHEST x1 data 0 \"§cKitauswahl\"";

	static void has(String text, String... parts) {
		for (String part : parts) {
			assertTrue(text.contains(part), () -> "missing " + part + " in\n" + text);
		}
	}

	static void lacks(String text, String... parts) {
		for (String part : parts) {
			assertFalse(text.contains(part), () -> "unexpected " + part + " in\n" + text);
		}
	}

	static void coins(String name, int coins) throws Exception {
		// An UPDATE changes only an existing row, so the player must have joined first.
		sql("UPDATE Knockout SET COINS = ? WHERE UUID = ?", coins, uuid(name));
	}

	@Test
	void startWritesShopYmlAndCreatesTheTable() throws Exception {
		try (TestServer s = new TestServer()) {
			has(s.started, "§aDie MySQL-Verbindung wurde aufgebaut!", "[Knockout] enabled");
			assertTrue(Files.exists(s.dir.resolve("plugins/Knockout/Shop.yml")));
			// -1 means no row: the table exists, else the query would throw, but nobody has joined
			// yet.
			assertEquals(-1, stat("COINS", "Steve"));
		}
	}

	@Test
	void startWritesDefaultMySQLSettingsWhenTheFileIsAbsent() throws Exception {
		// The null text deletes the MySQL.yml that TestServer writes, so connect must create its
		// own defaults.
		try (TestServer s = new TestServer("MySQL.yml", null)) {
			has(s.file("MySQL.yml"), "host: localhost", "port: 3306", "database: Knockout", "username: knockout");
		}
	}

	@Test
	void buildTogglesBuildModeForHoldersOnly() throws Exception {
		try (TestServer s = new TestServer()) {
			s.send("join Steve");
			has(s.send("Steve /build"), "[Steve] §8[§bKnockout§8] §cDu hast dafür keine Berechtigung!");
			has(s.send("op Steve", "Steve /build", "look Steve"), "§7Du bist §anun §7im Build-Modus", "Steve CREATIVE");
			has(s.send("Steve /build", "look Steve"), "§7Du bist §cnun nicht §7mehr im Build-Modus", "Steve SURVIVAL");
			has(s.send("/build"), "[console] §8[§bKnockout§8] §cDu bist kein Spieler!");
		}
	}

	@Test
	void flyTurnsFlightOnThenOff() throws Exception {
		try (TestServer s = new TestServer()) {
			has(s.send("join Steve", "op Steve", "Steve /fly", "look Steve"), "§7Du kannst §anun §7Fliegen!", "may fly flying");
			String off = s.send("Steve /fly", "look Steve");
			has(off, "§7Du kannst §cnicht mehr §7Fliegen!");
			// look prints "may fly" only while flight is allowed, so its absence shows the second
			// /fly revoked it.
			lacks(off, "may fly");
		}
	}

	@Test
	void vanishHidesFromAllButVanishedHoldersAndFromNewcomers() throws Exception {
		try (TestServer s = new TestServer()) {
			s.send("join Steve", "join Alex", "join Carl", "join Bob", "op Steve", "op Carl", "Carl /vanish");
			has(s.send("Steve /vanish"), "§7Du bist §anun §7im Vanish.");
			// Alex, not vanished, sees neither vanished player, while Carl, vanished himself, sees
			// everyone.
			has(s.send("look Alex"), "cannot see [Carl, Steve]");
			has(s.send("look Carl"), "cannot see []");
			has(s.send("quit Bob", "Steve /vanish", "look Alex", "Steve /fix"), "§7Du bist §cnicht mehr §7im Vanish.", "cannot see [Carl]", "§7Du wurdest gefixxt!");
			has(s.send("join Dora", "look Dora"), "cannot see [Carl]");
			has(s.send("Steve /vanish"), "§7Du bist §anun §7im Vanish.");
		}
	}

	@Test
	void fixLiftsOnceThenWaitsThirtySeconds() throws Exception {
		try (TestServer s = new TestServer()) {
			s.send("join Steve", "join Alex", "join Carl");
			// A joined player stands at y 64.0, as the setup test shows, so /fix lifts by half a
			// block to 64.5.
			has(s.send("Steve /fix", "look Steve"), "§7Du wurdest gefixxt!", "at world 0.0 64.5 0.0");
			has(s.send("Steve /fix"), "§cWarte noch §630 §cSekunden!");
			// 600 ticks are 30 seconds at 20 ticks a second; the wait then reads 0 but still
			// blocks, and one more tick lets /fix pass.
			has(s.send("tick 600", "Steve /fix"), "§cWarte noch §60 §cSekunden!");
			has(s.send("tick 1", "Steve /fix"), "§7Du wurdest gefixxt!");
			// Cooldowns are per player: Carl's first /fix passes, while Steve, 200 ticks (10 s)
			// after his last, still has 20 seconds.
			has(s.send("tick 200", "Carl /fix", "Steve /fix"), "§cWarte noch §620 §cSekunden!");
			// 620 more ticks put Steve at 820 ticks (41 s) and Carl at 620 (31 s) since their last
			// /fix, both past 30 seconds.
			has(s.send("tick 620", "Steve /fix", "Carl /fix"), "[Steve] §8[§bKnockout§8] §7Du wurdest gefixxt!", "[Carl] §8[§bKnockout§8] §7Du wurdest gefixxt!");
			has(s.send("op Alex", "Alex /vanish", "Alex /fix"), "§cDu bist noch im Vanish!");
		}
	}

	@Test
	void setupMenuSavesSpawnAndZones() throws Exception {
		try (TestServer s = new TestServer()) {
			s.send("join Steve");
			has(s.send("Steve /setup"), "§cDu hast dafür keine Berechtigung!");
			has(s.send("op Steve", "Steve /setup", "look Steve"), "open §bKnockout Einstellungen", "slot 13: BED x1 data 0 \"§aClearzone setzen!\"");
			has(s.send("click Steve 10"), "§7Der §eSpawn §7wurde §aerfolgreich §7gesetzt!", "cancelled InventoryClickEvent");
			has(s.send("move Steve 3 70 4", "click Steve 13"), "§7Die §aClearzone §7wurde §aerfolgreich §7gesetzt");
			has(s.send("move Steve 3 40 4", "click Steve 16"), "§7Die §cTodeszone §7wurde §aerfolgreich §7gesetzt");
			// The spawn keeps x, y and z, while the zone entries go straight from world to y, the
			// height each zone is set by.
			has(s.file("Locations.yml"), "Spawn:\n  world: world\n  x: 0.0\n  y: 64.0\n  z: 0.0\n",
					"Clearzone:\n  world: world\n  y: 70.0\n", "Todeszone:\n  world: world\n  y: 40.0\n");
		}
	}

	@Test
	void statsShowsRankByKillsCoinsKillsDeathsAndRatio() throws Exception {
		try (TestServer s = new TestServer()) {
			s.send("join Alex", "join Steve");
			sql("UPDATE Knockout SET KILLS = 7, TODE = 3, COINS = 50 WHERE UUID = ?", uuid("Steve"));
			sql("UPDATE Knockout SET KILLS = 2 WHERE UUID = ?", uuid("Alex"));
			// Rank follows kills, 7 against Alex's 2; K/D 7 / 3 = 2.333 is shown with two
			// decimals.
			has(s.send("Steve /stats"), "§8» §7Rank§8: §e1", "§8» §7Coins§8: §e50", "§8» §7Kills§8: §e7", "§8» §7Tode§8: §e3", "§8» §7K§8/§7D§8: §e2.33");
			has(s.send("Alex /stats"), "§8» §7Rank§8: §e2", "§8» §7K§8/§7D§8: §e2.0");
		}
	}

	@Test
	void joinSetsUpThePlayerAtTheSavedSpawn() throws Exception {
		try (TestServer s = new TestServer("Locations.yml", ZONES)) {
			String look = s.send("join Steve", "look Steve");
			// The spawn comes from ZONES with yaw and pitch kept; the sidebar runs from score 8
			// down to 0, and the three values differ by leading colour codes, which keeps each
			// entry distinct.
			has(look, "Steve SURVIVAL health 20.0 food 20", "at world 0.5 100.0 0.5 yaw 45.5 pitch 10.25", STICK, CHEST,
					"sidebar §b§lKnockout\n  8 §7Coins\n  7 §8» §e0\n  6 §3\n  5 §7Kills\n  4 §1§8» §e0\n  3 §2\n  2 §7Tode\n  1 §2§8» §e0\n  0 §1\n");
			assertEquals(0, stat("COINS", "Steve"));
		}
	}

	@Test
	void joinWithoutSpawnTellsTheConsole() throws Exception {
		try (TestServer s = new TestServer()) {
			has(s.send("join Steve"), "[console] §8[§bKnockout§8] §cDer Spawn wurde noch nicht gestezt!");
		}
	}

	@Test
	void leaveResetsTheKillStreak() throws Exception {
		try (TestServer s = new TestServer()) {
			// The experience level shows the kill streak: two kills give level 2, and quitting
			// resets it.
			has(s.send("join Steve", "join Alex", "kill Alex Steve", "respawn Alex", "kill Alex Steve", "look Steve"), "level 2");
			has(s.send("quit Steve", "join Steve", "look Steve"), "level 0");
		}
	}

	@Test
	void kitChestOpensTheMenuWithOwnedAndPricedKits() throws Exception {
		try (TestServer s = new TestServer("Shop.yml", "Steve:\n  Angler: true\n  Extrem: true\n")) {
			// Owned kits get a data-10 dye titled Gekauft beside their icon, unowned ones a data-8
			// dye with the price as lore and a barrier in the icon's place.
			has(s.send("join Steve", "use Steve 8", "look Steve"), "open §6Wähle ein Kit!",
					"slot 10: INK_SACK x1 data 10 \"§aGekauft\"", "slot 19: FISHING_ROD x1 data 0 \"§cAngler\"",
					"slot 14: INK_SACK x1 data 8 \"§cSpeedy\" lore [§7Kosten§8:, §e1800 Coins]",
					"slot 16: INK_SACK x1 data 8 \"§cSchneeman\" lore [§7Kosten§8:, §e2200 Coins]",
					"slot 23: BARRIER x1 data 0 \"§cSpeedy nicht Freigeschaltet\" lore [§7- 1x Speedy]",
					"slot 34: FIREBALL x1 data 0 \"§cExtrem\"", "slot 43: INK_SACK x1 data 10 \"§aGekauft\"", "slot 53: STAINED_GLASS_PANE");
		}
	}

	@Test
	void kitsAreBoughtWithCoinsThenEquipped() throws Exception {
		try (TestServer s = new TestServer("Shop.yml", "Steve:\n  Extrem: true\n")) {
			s.send("join Steve");
			coins("Steve", 2000);
			// 2000 − 1800 = 200 coins remain, shown in the sidebar line of score 7 and stored in
			// the table.
			has(s.send("use Steve 8", "click Steve 14", "look Steve"), "§7Du hast dir §aerfolgreich §7das §cSpeedy-Kit §7gekauft!", "7 §8» §e200");
			assertEquals(200, stat("COINS", "Steve"));
			has(s.file("Shop.yml"), "Speedy: true");
			// Clicking an owned kit equips it and closes the menu, so look reports "open null",
			// with sugar in slot 1 and the chest kept in slot 8.
			has(s.send("click Steve 14", "look Steve"), "open null", "slot 1: SUGAR x1 data 0 \"§cSpeedy\"", CHEST);
			has(s.send("use Steve 8", "click Steve 16"), "§cDu hast leider zu wenig Coins!");
			// Exactly the price is enough: 2200 coins buy the 2200-coin kit.
			coins("Steve", 2200);
			has(s.send("click Steve 16"), "§7Du hast dir §aerfolgreich §7das §cSchneeman-Kit §7gekauft!");
			has(s.send("click Steve 34", "look Steve"), "slot 1: FISHING_ROD", "slot 2: BOW", "slot 7: ARROW x2");
		}
	}

	@Test
	void speedySugarGivesSpeedOnce() throws Exception {
		try (TestServer s = new TestServer("Shop.yml", "Steve:\n  Speedy: true\n")) {
			String look = s.send("join Steve", "use Steve 8", "click Steve 23", "use Steve 1", "look Steve");
			// SPEED lasts 1220 ticks, 61 seconds, at amplifier 1.
			has(look, "effects [SPEED 1220 1]");
			lacks(look, "slot 1:");
		}
	}

	@Test
	void buildProtectionOutsideBuildMode() throws Exception {
		try (TestServer s = new TestServer("Shop.yml", "Steve:\n  Bauarbeiter: true\n")) {
			// Outside build mode breaking, placing, dropping and picking up are all cancelled, so
			// the block stays air.
			has(s.send("join Steve", "break Steve 1 60 1", "place Steve 1 60 1", "drop Steve", "pickup Steve", "block 1 60 1"),
					"cancelled BlockBreakEvent", "cancelled BlockPlaceEvent", "cancelled PlayerDropItemEvent", "cancelled PlayerPickupItemEvent", "block AIR");
			// A placed web is allowed and removed after 100 ticks: still there at 99, gone at 100.
			has(s.send("place Steve 2 60 2 WEB", "tick 99", "block 2 60 2"), "block WEB");
			has(s.send("tick 1", "block 2 60 2"), "block AIR");
			has(s.send("use Steve 8", "click Steve 32", "use Steve 7", "place Steve 3 60 3", "tick 199", "block 3 60 3"), "block HARD_CLAY");
			has(s.send("tick 1", "block 3 60 3"), "block AIR");
			// Breaking clay the player placed is not cancelled and gives the block back to slot 7.
			String broken = s.send("place Steve 3 60 3", "break Steve 3 60 3", "look Steve");
			lacks(broken, "cancelled");
			has(broken, "slot 7: HARD_CLAY x33");
			// In build mode nothing is cancelled and a placed web is not removed after 100 ticks.
			String build = s.send("op Steve", "Steve /build", "break Steve 1 60 1", "place Steve 1 60 1 WEB", "drop Steve", "pickup Steve", "tick 100", "block 1 60 1");
			lacks(build, "cancelled");
			has(build, "block WEB");
		}
	}

	@Test
	void unknownCommandsAreCancelled() throws Exception {
		try (TestServer s = new TestServer()) {
			has(s.send("join Steve", "Steve /foo bar"), "[Steve] §8[§bKnockout§8] §7Befehl wurde nicht gefunden.", "cancelled PlayerCommandPreprocessEvent");
			String known = s.send("Steve /stats");
			has(known, "§7Deine Stats");
			lacks(known, "cancelled");
		}
	}

	@Test
	void deathRewardsTheKillerAndChargesTheVictim() throws Exception {
		try (TestServer s = new TestServer("Shop.yml", "Steve:\n  Bogenschütze: true\n")) {
			s.send("join Steve", "join Alex", "join Carl", "use Steve 8", "click Steve 21");
			coins("Alex", 20);
			String kill = s.send("kill Alex Steve", "look Steve");
			has(kill, "[Steve] §8[§bKnockout§8] §7Du hast §aAlex §7getötet!", "[Alex] §8[§bKnockout§8] §7Du wurdest von §aSteve §7getötet!",
					"§cDu hast §e5 §cTokens verloren.", "level 1", "slot 7: ARROW x3");
			lacks(kill, "Alex died.");
			has(s.send("respawn Alex", "kill Alex Steve", "respawn Alex", "kill Alex Steve"), "§aSteve §7hat eine §eKillstreak §7von §a3 §7erreicht!");
			has(s.send("respawn Alex", "kill Alex Steve", "respawn Alex", "kill Alex Steve"), "§aSteve §7hat eine §eKillstreak §7von §a5 §7erreicht!");
			assertEquals(5, stat("KILLS", "Steve"));
			// 65 coins: 10 for each of the five kills, plus 5 and 10 on top.
			assertEquals(5 * 10 + 5 + 10, stat("COINS", "Steve"));
			assertEquals(5, stat("TODE", "Alex"));
			// Alex pays 5 for each of five deaths, 25 against 20, and ends at 0, so coins do not
			// go below zero.
			assertEquals(0, stat("COINS", "Alex"));
			has(s.send("kill Carl"), "[Carl] §8[§bKnockout§8] §7Du bist gestorben.");
			assertEquals(1, stat("TODE", "Carl"));
			// The trigger makes every INSERT fail, so Eve gets no row; she still dies normally,
			// the sidebar shows 0 coins and no listener exception is logged. Dropping the table at
			// the next start removes the trigger with it.
			sql("CREATE TRIGGER Voll BEFORE INSERT ON Knockout FOR EACH ROW SIGNAL SQLSTATE '45000'");
			String full = s.send("join Eve", "kill Eve", "look Eve");
			has(full, "[Eve] §8[§bKnockout§8] §7Du bist gestorben.", "7 §8» §e0");
			lacks(full, "Could not pass event");
		}
	}

	@Test
	void respawnAtTheSpawnWithTheLastKitOnly() throws Exception {
		try (TestServer s = new TestServer("Locations.yml", ZONES, "Shop.yml", "Steve:\n  Angler: true\n  Bogenschütze: true\n")) {
			s.send("join Steve", "join Alex", "use Steve 8", "click Steve 21", "use Steve 8", "click Steve 19", "kill Alex Steve");
			String look = s.send("kill Steve", "respawn Steve", "look Steve");
			// After death and respawn: level 0, half a block above the saved spawn, and only the
			// last kit chosen, so no arrows in slot 7.
			has(look, "level 0", "at world 0.5 100.5 0.5", STICK, "slot 1: FISHING_ROD", CHEST);
			lacks(look, "slot 7:");
		}
	}

	@Test
	void zonesHandOutKitsKillAndProtectTheLobby() throws Exception {
		try (TestServer s = new TestServer("Locations.yml", ZONES, "Shop.yml", "Steve:\n  Speedy: true\n")) {
			s.send("join Steve", "use Steve 8", "click Steve 23");
			// At the spawn, above the clear zone at y 90, damage and using the stick are
			// cancelled.
			has(s.send("damage Steve", "use Steve 0"), "cancelled EntityDamageEvent", "cancelled PlayerInteractEvent");
			// Going below y 90 hands out the stick and the chosen kit's sugar and takes the kit
			// chest away.
			String below = s.send("move Steve 0 80 0", "move Steve 0 80 0", "look Steve");
			has(below, STICK, "slot 1: SUGAR");
			lacks(below, "slot 8:");
			String again = s.send("use Steve 1", "move Steve 0 70 0", "damage Steve", "look Steve");
			lacks(again, "slot 1:", "cancelled");
			has(s.send("move Steve 0 95 0", "move Steve 0 95 0", "look Steve"), "effects []", CHEST);
			// Below the death zone at y 50 the player dies and reappears half a block above the
			// spawn.
			has(s.send("move Steve 0 40 0", "move Steve 0 40 0", "look Steve"), "§7Du bist gestorben.", "at world 0.5 100.5 0.5");
			// In build mode going below y 50 does not kill.
			lacks(s.send("op Steve", "Steve /build", "move Steve 0 40 0", "move Steve 0 40 0"), "gestorben");
		}
	}
}
