/*
 * On each respawn, sends the player to the stored "Spawn" location raised half a block, rebuilds
 * their sidebar, wipes inventory and experience and drops them from Leben. It then lays down a
 * base loadout of a knockback stick in slot 0 and a kit-selection chest in slot 8. After that it
 * checks each kit list in turn. The checks are independent ifs, so a player found in several lists
 * gets every matching block in order, and later blocks overwrite shared slots.
 */
package me.Listeners;

import me.Main.Florian;
import me.Manager.Items;
import me.Manager.Locations;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Respawn implements Listener{

	@EventHandler
	public void on(PlayerRespawnEvent e){
		Player p = e.getPlayer();
		// add mutates the Location it is called on, but getLocation builds a new one per call, so
		// the stored spawn is unchanged.
		e.setRespawnLocation(Locations.getLocation("Spawn").add(0, 0.5, 0));
		// Runs on every respawn so the sidebar shows coins, kills and deaths as StatsAPI reports
		// them now.
		ScoreBoard.setScoreBoard(p);
		// Clearing first means only the items set below survive death, whatever was carried
		// before.
		p.getInventory().clear();
		p.setLevel(0);
		p.setExp(0.0F);
		// ArrayList.remove on a player not in the list is a no-op, so this and the repeats in each
		// kit block are harmless when absent.
		Florian.Leben.remove(p);
		p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
		p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		// Each kit block rewrites slots 0 and 8 with the same base items and adds its kit items in
		// slots 1 to 7.
		if(Florian.Angler.contains(p)){
			Florian.Leben.remove(p);
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
			p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§6Angel"));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
		if(Florian.Bogenschütze.contains(p)){
			Florian.Leben.remove(p);
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
			p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogen"));
			p.getInventory().setItem(7, Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 2, "§0"));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
		if(Florian.Speedy.contains(p)){
			Florian.Leben.remove(p);
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
			p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.SUGAR, 0, 1, "§cSpeedy"));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
		if(Florian.Schneeman.contains(p)){
			Florian.Leben.remove(p);
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
			p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.SNOW_BALL, 0, 16, "§cSchneeball"));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
		if(Florian.Enderman.contains(p)){
			Florian.Leben.remove(p);
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
			p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.ENDER_PEARL, 0, 3, "§5Enderperle"));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
		if(Florian.Stickman.contains(p)){
			Florian.Leben.remove(p);
			// Stickman's only difference is knockback level 2 on the stick; a later matching block
			// such as Bauarbeiter would put it back to level 1.
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 2));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
		if(Florian.Bauarbeiter.contains(p)){
			Florian.Leben.remove(p);
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
			p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.DIAMOND_PICKAXE, 0, 1, "§3Pickaxe"));
			p.getInventory().setItem(7, Items.Material_ID_Anzahl_Name(Material.HARD_CLAY, 0, 32, "§0"));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
		// Extrem combines the Angler rod in slot 1 with the Bogenschütze bow moved to slot 2, plus
		// arrows in slot 7.
		if(Florian.Extrem.contains(p)){
			Florian.Leben.remove(p);
			p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
			p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§6Angel"));
			p.getInventory().setItem(2, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogen"));
			p.getInventory().setItem(7, Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 2, "§0"));
			p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
		}
	}
	
}
