/*
 * Builds a new sidebar scoreboard for one player with coins, kills and deaths fetched from
 * StatsAPI by the player's UUID string. Scores 8 down to 0 fix the top-to-bottom order of the
 * lines. The board is stored in the static Sb and then applied. Any exception ends the method
 * silently, leaving the player's previous board in place.
 */
package me.Listeners;

import me.MySQL.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreBoard implements Listener {

	/**
	 * Overwritten on each setScoreBoard call, so it holds only the board most recently built, for
	 * whichever player that was.
	 */
	public static Scoreboard Sb;

	@SuppressWarnings("deprecation")
	public static void setScoreBoard(Player p) {
		try {
			Sb = Bukkit.getScoreboardManager().getNewScoreboard();
			Objective objective = Sb.registerNewObjective("aaa", "bbb");
			objective.setDisplayName("§b§lKnockout");
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			
			// A higher score sorts higher in the sidebar, so 8 puts the "Coins" label at the top
			// and 0 the last blank line at the bottom.
			Score Score8 = objective.getScore("§7Coins");
			Score8.setScore(8);
			Score Score7 = objective.getScore("§8» §e"+StatsAPI.getCoins(p.getUniqueId().toString()));
			Score7.setScore(7);
			// Blank spacer lines and the value lines need distinct text, because entries with equal
			// text share one score; hence the different colour codes.
			Score Score6 = objective.getScore("§3");
			Score6.setScore(6);
			Score Score5 = objective.getScore("§7Kills");
			Score5.setScore(5);
			Score Score4 = objective.getScore("§1§8» §e"+StatsAPI.getKills(p.getUniqueId().toString()));
			Score4.setScore(4);
			Score Score3 = objective.getScore("§2");
			Score3.setScore(3);
			Score Score2 = objective.getScore("§7Tode");
			Score2.setScore(2);
			Score Score1 = objective.getScore("§2§8» §e"+StatsAPI.getTode(p.getUniqueId().toString()));
			Score1.setScore(1);
			Score Score0 = objective.getScore("§1");
			Score0.setScore(0);

			// Applied last, so the player only sees the board once every line is set.
			p.setScoreboard(Sb);
		} catch (Exception e) {

		}
	}

}
