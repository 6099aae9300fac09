/*
 * Builds the admin settings menu for /setup and handles clicks in it. onCommand fills a 27-slot
 * chest titled "§bKnockout Einstellungen" with filler panes and three action items. The click
 * handler recognizes that menu by the same title, cancels every click in it, and picks the action
 * by the clicked item's display name. Each action saves the clicker's current position through
 * Locations under a fixed key and confirms with a message and a sound. The title and item names
 * must match between the two methods for a click to do anything.
 */
package me.Commands;

import me.Main.Florian;
import me.Manager.Items;
import me.Manager.Locations;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Setup implements Listener, CommandExecutor 
{
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{
	if (cmd.getName().equalsIgnoreCase("setup"))
	{
		
		if (sender instanceof Player)
		{
			
			Player p = (Player) sender;
			
			if (p.hasPermission("Knockout.admin"))
			{
				
				// A null owner means the menu belongs to no block or entity; 27 slots make three
				// rows of nine, with slots 10, 13 and 16 in the middle row holding the actions.
				Inventory inv = Bukkit.createInventory(null, 27, "§bKnockout Einstellungen");
				
				// Filler slots use data value 7 and the name "§0", which no click branch matches,
				// so clicking them is only cancelled.
				inv.setItem(0, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(1, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(2, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(3, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(4, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(5, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(6, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(7, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(8, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(9, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(10, Items.Material_ID_Anzahl_Name(Material.ENDER_PEARL, 0, 1, "§eSpawn setzen!"));
				inv.setItem(11, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(12, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(13, Items.Material_ID_Anzahl_Name(Material.BED, 0, 1, "§aClearzone setzen!"));
				inv.setItem(14, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(15, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(16, Items.Material_ID_Anzahl_Name(Material.EMPTY_MAP, 0, 1, "§cTodeszone setzen!"));
				inv.setItem(17, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(18, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(19, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(20, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(21, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(22, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(23, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(24, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(25, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				inv.setItem(26, Items.Material_ID_Anzahl_Name(Material.STAINED_GLASS_PANE, 7, 1, "§0"));
				
				p.openInventory(inv);
				
			}
			else
				
			{
				
				p.sendMessage(Florian.noPermission);
				
			}
			
		}
		else 
			
		{
			
			Bukkit.getConsoleSender().sendMessage(Florian.noPlayer);
			
		}
		
	}
		
	return false;
	
}


@EventHandler
public void on(InventoryClickEvent e)
{
	// The cast happens outside the try block and assumes the clicker is a player.
	Player p = (Player) e.getWhoClicked();
	
	try 
	{
	
	if (e.getInventory().getName().equalsIgnoreCase("§bKnockout Einstellungen"))
	{
		
		// Cancelling stops the item from being taken or moved, so the menu stays intact for the
		// next use.
		e.setCancelled(true);
		
	}
	
	if (e.getInventory().getName().equalsIgnoreCase("§bKnockout Einstellungen"))
	{
		
		// A click on an empty slot or an item without meta makes this chain throw, and the catch
		// below ignores it, so only the cancel above takes effect.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eSpawn setzen!"))
		{
			
			Locations.setLocation(p.getLocation(), "Spawn");
			
			p.sendMessage(Florian.Prefix + "§7Der §eSpawn §7wurde §aerfolgreich §7gesetzt!");
			
			p.playSound(p.getLocation(), Sound.VILLAGER_IDLE, 20, 1);
			
		}
		
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aClearzone setzen!"))
		{
			
			// Both zones go through setZone while the spawn uses setLocation; only the key
			// string differs between the two zone branches.
			Locations.setZone(p.getLocation(), "Clearzone");
			
			p.sendMessage(Florian.Prefix + "§7Die §aClearzone §7wurde §aerfolgreich §7gesetzt");
			
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 20, 1);
			
		}
		
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTodeszone setzen!"))
		{
			
			Locations.setZone(p.getLocation(), "Todeszone");
			
			p.sendMessage(Florian.Prefix + "§7Die §cTodeszone §7wurde §aerfolgreich §7gesetzt");
			
			p.playSound(p.getLocation(), Sound.ENDERMAN_DEATH, 20, 1);
			
		}
		
		
	}
	
	}catch (Exception ex) 
	{
		
		
	}
	
	
}


}
