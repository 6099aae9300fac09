/* Stand-in of the host: a scoreboard, its objectives and the one shown in the sidebar. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Objectives keep only a display name and scores; the criteria is ignored.
 */
public class HostScoreboard implements Scoreboard {

	private final Map<String, HostObjective> objectives = new HashMap<>();
	private HostObjective sidebar;

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		HostObjective objective = new HostObjective();
		objectives.put(name, objective);
		return objective;
	}

	/** The sidebar's title, then its entries from the highest score down. */
	@Override
	public String toString() {
		if (sidebar == null) {
			return "no sidebar";
		}
		StringBuilder text = new StringBuilder("sidebar " + sidebar.displayName);
		sidebar.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
				.forEach(e -> text.append("\n  ").append(e.getValue()).append(' ').append(e.getKey()));
		return text.toString();
	}

	class HostObjective implements Objective {

		private String displayName;
		private final Map<String, Integer> scores = new HashMap<>();

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public void setDisplaySlot(DisplaySlot slot) {
			// Any slot sets the sidebar, unlike Bukkit, which uses the given slot.
			sidebar = this;
		}

		public Score getScore(String entry) {
			return score -> scores.put(entry, score);
		}
	}
}
