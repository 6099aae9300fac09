/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender {

	String getDisplayName();

	Player getPlayer();

	boolean hasPermission(String name);

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void playSound(Location location, Sound sound, float volume, float pitch);

	int getLevel();

	void setLevel(int level);

	void setExp(float exp);

	void setFoodLevel(int value);

	void setScoreboard(Scoreboard scoreboard);

	Spigot spigot();

	class Spigot {

		public void respawn() {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
