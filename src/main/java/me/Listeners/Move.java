/*
 * Drives the map by height: on each move the player's Y is compared with the stored Todeszone and
 * Clearzone heights in the same world. Falling to or below the Todeszone kills and respawns the
 * player. Dropping below the Clearzone equips the chosen kit once, and standing above it restores
 * the lobby items. Above the Clearzone, damage to players and all interaction are cancelled. Leben
 * marks players already equipped below the line.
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
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class Move implements Listener {
	@EventHandler
	public void on(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		double y = p.getLocation().getY();
		
		try {
			// Skipped in build mode and for dead players, so a death in progress is not triggered
			// again. spigot().respawn() brings the player back without the death screen.
			if((p.getWorld() == Locations.getZone("Todeszone").getWorld() && y <= Locations.getZone("Todeszone").getY()) && !Florian.Buildmode.contains(p) && !p.isDead()) {
				p.setHealth(0);
				p.spigot().respawn();
			}
		}catch (Exception ex) {}
		// Errors from the zone lookups, such as a zone that was never set, are swallowed so
		// movement goes on.
		try {
			// Leben makes this run once per descent: the first move below the line adds the
			// player, and later moves skip this block until the player is back above the line.
			if((p.getWorld() == Locations.getZone("Clearzone").getWorld() && y < Locations.getZone("Clearzone").getY()) && !Florian.Buildmode.contains(p) && !Florian.Leben.contains(p)) {
				Florian.Leben.add(p);
				p.getInventory().clear();
				p.closeInventory();
				// Every player gets the plain stick first. The kit blocks below then overwrite
				// slots in turn, so a player in several kit collections keeps the last matching
				// item in each slot; Angler plus Bogenschütze leaves the bow in slot 1.
				p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
				if(Florian.Angler.contains(p)) {
					Florian.Leben.add(p);
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§6Angel"));
				}
				if(Florian.Bogenschütze.contains(p)) {
					Florian.Leben.add(p);
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogen"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 2, "§0"));
				}
				if(Florian.Speedy.contains(p)) {
					Florian.Leben.add(p);
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.SUGAR, 0, 1, "§cSpeedy"));
				}
				if(Florian.Schneeman.contains(p)) {
					Florian.Leben.add(p);
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.SNOW_BALL, 0, 16, "§cSchneeball"));
				}
				if(Florian.Enderman.contains(p)) {
					Florian.Leben.add(p);
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.ENDER_PEARL, 0, 3, "§5Enderperle"));
				}
				if(Florian.Stickman.contains(p)) {
					Florian.Leben.add(p);
					// Stickman gets no extra item, only knockback level 2 on the stick.
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 2));
				}
				if(Florian.Bauarbeiter.contains(p)) {
					Florian.Leben.add(p);
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.DIAMOND_PICKAXE, 0, 1, "§3Pickaxe"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.HARD_CLAY, 0, 32, "§0"));
				}
				if(Florian.Extrem.contains(p)) {
					Florian.Leben.add(p);
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§6Angel"));
					p.getInventory().setItem(2, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogen"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 2, "§0"));
				}
				
			}
			// Runs on every move above the line, so slots 0 and 8 are refreshed each time. A
			// player exactly at the zone's Y matches neither check and keeps their current state.
			if(p.getWorld() == Locations.getZone("Clearzone").getWorld() && y > Locations.getZone("Clearzone").getY()) {
				Florian.Leben.remove(p);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
				p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
			}
		}catch (Exception ex) {}
	}
	
	@EventHandler
	public void on(EntityDamageEvent e) {
		// only players are protected above the clear zone
		if(!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		double y = p.getLocation().getY();
		// Same height test as the lobby branch of the move handler, so the protected area and the
		// lobby items share one boundary.
		if(p.getWorld() == Locations.getZone("Clearzone").getWorld() && y > Locations.getZone("Clearzone").getY()) {
		      e.setCancelled(true);
		    }
	}
	@EventHandler
	public void on(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		double y = p.getLocation().getY();
		// Cancels every click above the line, blocking the use of held items and blocks there.
		if(p.getWorld() == Locations.getZone("Clearzone").getWorld() && y > Locations.getZone("Clearzone").getY()) {
		      e.setCancelled(true);
		    }
	}
}
