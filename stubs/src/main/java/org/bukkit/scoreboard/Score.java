/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit.scoreboard;

public interface Score {

	void setScore(int score);
}
