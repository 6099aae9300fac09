/*
 * Resets a joining player to survival with full food and health and an empty inventory, then moves
 * them to the stored Spawn location. It makes sure a StatsAPI row exists and hands out the lobby
 * items: a knockback stick in slot 0 and the kit-selection chest in slot 8.
 */
package me.Listeners;

import me.Main.Florian;
import me.Manager.Items;
import me.Manager.Locations;
import me.MySQL.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		e.setJoinMessage(null);
		p.setGameMode(GameMode.SURVIVAL);
		p.getInventory().clear();
		p.setFoodLevel(20);
		p.setHealth(20.0);
		try {
			// If the spawn lookup or teleport throws, only a console message is logged and the
			// join still completes.
			p.teleport(Locations.getLocation("Spawn"));
		}catch (Exception ex) {
			Bukkit.getConsoleSender().sendMessage(Florian.Prefix + "§cDer Spawn wurde noch nicht gestezt!");
		}
		try {
			// A failure here is logged to the console; the scoreboard and items are still given.
			StatsAPI.createPlayer(p.getUniqueId().toString());
		}catch (Exception ex) {
			Bukkit.getConsoleSender().sendMessage(Florian.Error + "§cEs konnte keine Table fuer §8" + p.getName() + " §cerstellt werden!");
		}
		p.sendMessage(Florian.Prefix + "§4Teamen §cist hier §4verboten §cund wird mit einem Bann bestraft!");
		ScoreBoard.setScoreBoard(p);
		p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
		p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
	}
}
