/*
 * Handles clicks in the kit-selection menu, where every click is cancelled and the clicked item's
 * display name picks one of eight kits. If the config marks that kit as owned under the player's
 * name, the inventory is wiped and the menu closed. The player then joins that kit's static
 * collection and leaves the other seven, any speed effect is removed, and the kit's items go into
 * fixed hotbar slots. Otherwise the kit is bought when the coin balance, looked up by UUID, meets
 * its price; the ownership flag is then written and saved, and a later click on the icon equips
 * it.
 */
package me.Interact;

import java.io.IOException;

import me.Listeners.ScoreBoard;
import me.Main.Florian;
import me.Manager.Items;
import me.MySQL.StatsAPI;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.potion.PotionEffectType;

public class Click implements Listener{

	/**
	 * Runs for every inventory click on the server. All work sits inside one try, so any exception
	 * ends the handler with no further effect, for example from a click whose current item or item
	 * meta is null.
	 */
	@EventHandler
	public void on(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		
		try{
			
			// Only the menu whose title matches this colour-coded string is handled, compared
			// case-insensitively. Cancelling keeps its icons from being taken or moved. Clicks in
			// any other inventory return before the clicked item is read.
			if(e.getInventory().getName().equalsIgnoreCase("§6Wähle ein Kit!")){
				e.setCancelled(true);
			}else{
				return;
			}

		
			// Each kit block below tests the display name on its own. Because the eight names
			// differ, at most one block matches per click. This Angler block is the pattern the
			// others follow, differing only in config key, price and items.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cAngler")){
				// Ownership is a boolean at the player name plus the kit name. A missing key reads
				// as false, so a player absent from the config goes to the purchase branch.
				if(Florian.cfg.getBoolean(p.getName()+".Angler")){
					// Clearing before the new items are placed means nothing from the previous kit
					// survives the switch.
					p.getInventory().clear();
					p.closeInventory();
					// Adding to this kit's collection and removing from the seven others keeps a
					// player in exactly one kit, whichever kit they held before.
					Florian.Angler.add(p);
					Florian.Bogenschütze.remove(p);
					Florian.Speedy.remove(p);
					Florian.Schneeman.remove(p);
					Florian.Enderman.remove(p);
					Florian.Stickman.remove(p);
					Florian.Bauarbeiter.remove(p);
					Florian.Extrem.remove(p);
					// Removes any speed effect from the Speedy sugar so it does not carry into the
					// new kit; every equip branch does this.
					p.removePotionEffect(PotionEffectType.SPEED);
					
					// Of the eight equip branches, only this one plays a sound.
					p.playSound(p.getLocation(), Sound.CLICK, 20, 1);
					// Layout shared by all kits: the knockback stick in slot 0, the chest named
					// for kit selection in slot 8, kit items between them.
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§6Angel"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
				}else{
					// The price test uses >=, so exactly 1200 coins is enough and 1199 gets the
					// shared no-coins message. Coins are keyed by the UUID string while ownership
					// is keyed by player name.
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 1200){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cAngler-Kit §7gekauft!");
						// The purchase only sets the flag, takes the coins, updates the scoreboard
						// and saves. It neither equips the kit nor closes the menu, so a second
						// click on the same icon takes the owned branch.
						Florian.cfg.set(p.getName()+".Angler", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 1200);
						// Called after the coins are removed, so any balance it shows is read
						// after the purchase.
						ScoreBoard.setScoreBoard(p);
						try
						{
							// Saving writes the ownership flag to its file. An IOException is
							// dropped, which leaves the flag set only in the loaded config.
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
			// Bogenschütze costs 1600 and gives a bow in slot 1 and two arrows in slot 7.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBogenschütze")){
				if(Florian.cfg.getBoolean(p.getName()+".Bogenschütze")){
					p.getInventory().clear();
					p.closeInventory();
					Florian.Bogenschütze.add(p);
					Florian.Angler.remove(p);
					Florian.Speedy.remove(p);
					Florian.Schneeman.remove(p);
					Florian.Enderman.remove(p);
					Florian.Stickman.remove(p);
					Florian.Bauarbeiter.remove(p);
					Florian.Extrem.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogen"));
					// The arrows' display name is only a colour code.
					p.getInventory().setItem(7, Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 2, "§0"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
				}else{
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 1600){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cBogenschüten-Kit §7gekauft!");
						Florian.cfg.set(p.getName()+".Bogenschütze", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 1600);
						ScoreBoard.setScoreBoard(p);
						try
						{
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
			// Speedy costs 1800 and puts one sugar in slot 1, named like the menu icon. The
			// Interact listener reacts to that same name when the sugar is used.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSpeedy")){
				if(Florian.cfg.getBoolean(p.getName()+".Speedy")){
					p.getInventory().clear();
					p.closeInventory();
					Florian.Speedy.add(p);
					Florian.Angler.remove(p);
					Florian.Bogenschütze.remove(p);
					Florian.Schneeman.remove(p);
					Florian.Enderman.remove(p);
					Florian.Stickman.remove(p);
					Florian.Bauarbeiter.remove(p);
					Florian.Extrem.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.SUGAR, 0, 1, "§cSpeedy"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
				}else{
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 1800){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cSpeedy-Kit §7gekauft!");
						Florian.cfg.set(p.getName()+".Speedy", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 1800);
						ScoreBoard.setScoreBoard(p);
						try
						{
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
			// Schneeman costs 2200 and gives a stack of 16 snowballs in slot 1.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSchneeman")){
				if(Florian.cfg.getBoolean(p.getName()+".Schneeman")){
					p.getInventory().clear();
					p.closeInventory();
					Florian.Schneeman.add(p);
					Florian.Angler.remove(p);
					Florian.Bogenschütze.remove(p);
					Florian.Speedy.remove(p);
					Florian.Enderman.remove(p);
					Florian.Stickman.remove(p);
					Florian.Bauarbeiter.remove(p);
					Florian.Extrem.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.SNOW_BALL, 0, 16, "§cSchneeball"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
				}else{
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 2200){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cSchneeman-Kit §7gekauft!");
						Florian.cfg.set(p.getName()+".Schneeman", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 2200);
						ScoreBoard.setScoreBoard(p);
						try
						{
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
			// Enderman costs 3000 and gives three ender pearls in slot 1.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cEnderman")){
				if(Florian.cfg.getBoolean(p.getName()+".Enderman")){
					p.getInventory().clear();
					p.closeInventory();
					Florian.Enderman.add(p);
					Florian.Angler.remove(p);
					Florian.Bogenschütze.remove(p);
					Florian.Speedy.remove(p);
					Florian.Schneeman.remove(p);
					Florian.Stickman.remove(p);
					Florian.Bauarbeiter.remove(p);
					Florian.Extrem.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.ENDER_PEARL, 0, 3, "§5Enderperle"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));				
				}else{
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 3000){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cEnderman-Kit §7gekauft!");
						Florian.cfg.set(p.getName()+".Enderman", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 3000);
						ScoreBoard.setScoreBoard(p);
						try
						{
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
			// Stickman costs 3500. It has no slot 1 item; instead its stick carries knockback
			// level 2 rather than the usual 1.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cStickman")){
				if(Florian.cfg.getBoolean(p.getName()+".Stickman")){
					p.getInventory().clear();
					p.closeInventory();
					Florian.Stickman.add(p);
					Florian.Angler.remove(p);
					Florian.Bogenschütze.remove(p);
					Florian.Speedy.remove(p);
					Florian.Schneeman.remove(p);
					Florian.Enderman.remove(p);
					Florian.Bauarbeiter.remove(p);
					Florian.Extrem.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 2));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
				}else{
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 3500){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cStickman-Kit §7gekauft!");
						Florian.cfg.set(p.getName()+".Stickman", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 3500);
						ScoreBoard.setScoreBoard(p);
						try
						{
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
			// Bauarbeiter costs 3700 and gives a diamond pickaxe in slot 1 and 32 hardened clay in
			// slot 7. The other seven collections are cleared in a different order than elsewhere,
			// with the same result.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBauarbeiter")){
				if(Florian.cfg.getBoolean(p.getName()+".Bauarbeiter")){
					p.getInventory().clear();
					p.closeInventory();
					Florian.Bauarbeiter.add(p);
					Florian.Angler.remove(p);
					Florian.Bogenschütze.remove(p);
					Florian.Speedy.remove(p);
					Florian.Schneeman.remove(p);
					Florian.Stickman.remove(p);
					Florian.Enderman.remove(p);
					Florian.Extrem.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.DIAMOND_PICKAXE, 0, 1, "§3Pickaxe"));
					p.getInventory().setItem(7, Items.Material_ID_Anzahl_Name(Material.HARD_CLAY, 0, 32, "§0"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
				}else{
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 3700){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cBauarbeiter-Kit §7gekauft!");
						Florian.cfg.set(p.getName()+".Bauarbeiter", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 3700);
						ScoreBoard.setScoreBoard(p);
						try
						{
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
			// Extrem costs 4200, the highest price. It combines the Angler rod in slot 1 with the
			// bow in slot 2 and the two arrows in slot 7.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cExtrem")){
				if(Florian.cfg.getBoolean(p.getName()+".Extrem")){
					p.getInventory().clear();
					p.closeInventory();
					Florian.Extrem.add(p);
					Florian.Angler.remove(p);
					Florian.Bogenschütze.remove(p);
					Florian.Speedy.remove(p);
					Florian.Schneeman.remove(p);
					Florian.Stickman.remove(p);
					Florian.Enderman.remove(p);
					Florian.Bauarbeiter.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					
					p.getInventory().setItem(0, Items.Material_ID_Anzahl_Name_Enchanting(Material.STICK, 0, 1, "§bKnüppel", Enchantment.KNOCKBACK, 1));
					p.getInventory().setItem(1, Items.Material_ID_Anzahl_Name(Material.FISHING_ROD, 0, 1, "§6Angel"));
					p.getInventory().setItem(2, Items.Material_ID_Anzahl_Name(Material.BOW, 0, 1, "§cBogen"));
					p.getInventory().setItem(7, Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 2, "§0"));
					p.getInventory().setItem(8, Items.Material_ID_Anzahl_Name(Material.CHEST, 0, 1, "§cKitauswahl"));
				}else{
					if(StatsAPI.getCoins(p.getUniqueId().toString()) >= 4200){
						p.sendMessage("§7Du hast dir §aerfolgreich §7das §cExtrem-Kit §7gekauft!");
						Florian.cfg.set(p.getName()+".Extrem", true);
						StatsAPI.removeCoins(p.getUniqueId().toString(), 4200);
						ScoreBoard.setScoreBoard(p);
						try
						{
							Florian.cfg.save(Florian.file);
						}
						catch (IOException e1){}
					}else{
						p.sendMessage(Florian.noCoins);
					}
				}
			}
			
		}catch(Exception e1){}
	}
}
