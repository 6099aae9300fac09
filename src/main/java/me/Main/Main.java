/*
 * Starts and stops the plug-in. The instance is published first, then Shop.yml and the database
 * connection are prepared. Only after that are the six commands bound and the thirteen listeners
 * registered, so none of them runs before connect. onDisable closes the connection.
 */
package me.Main;

import me.Commands.Build;
import me.Commands.Fix;
import me.Commands.Fly;
import me.Commands.Setup;
import me.Commands.Stats;
import me.Commands.Vanish;
import me.Interact.Click;
import me.Interact.Interact;
import me.Interact.Shop;
import me.Listeners.Builds;
import me.Listeners.Chat;
import me.Listeners.Death;
import me.Listeners.Join;
import me.Listeners.Leave;
import me.Listeners.Move;
import me.Listeners.Respawn;
import me.Listeners.ScoreBoard;
import me.MySQL.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: writes Shop.yml, connects to MySQL, sets the command executors and
 * registers the listeners.
 */
public class Main extends JavaPlugin {

	private static Main plugin;

	@Override
	public void onEnable(){
		// Assigned first so getPlugin already returns this instance during every call below.
		plugin = this;
		Florian.Shop();
		MySQL.connect();
		
		getCommand("build").setExecutor(new Build());
		getCommand("fix").setExecutor(new Fix());
		getCommand("fly").setExecutor(new Fly());
		getCommand("setup").setExecutor(new Setup());
		getCommand("stats").setExecutor(new Stats());
		getCommand("vanish").setExecutor(new Vanish());
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Setup and Vanish get a second instance here, apart from their executors, so instance
		// fields are not shared between the command side and the listener side.
		pm.registerEvents(new Setup(), this);
		pm.registerEvents(new Vanish(), this);
		pm.registerEvents(new Click(), this);
		pm.registerEvents(new Interact(), this);
		pm.registerEvents(new Shop(), this);
		pm.registerEvents(new Builds(), this);
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new Death(), this);
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Leave(), this);
		pm.registerEvents(new Move(), this);
		pm.registerEvents(new Respawn(), this);
		pm.registerEvents(new ScoreBoard(), this);
	}
	
	@Override
	public void onDisable(){
		MySQL.close();
	}
	
	/**
	 * null until onEnable has run.
	 */
	public static Main getPlugin(){
		return plugin;
	}
}
