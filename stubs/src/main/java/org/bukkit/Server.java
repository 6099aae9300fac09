/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	HelpMap getHelpMap();

	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);

	ConsoleCommandSender getConsoleSender();

	Collection<? extends Player> getOnlinePlayers();

	World getWorld(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);

	BukkitScheduler getScheduler();

	ScoreboardManager getScoreboardManager();

	int broadcastMessage(String message);
}
