/*
 * Toggles build mode for the /build command: players holding Knockout.build are added to or
 * removed from the shared Florian.Buildmode collection and switched between creative and survival
 * to match. Other players get the no-permission message, and the console gets the no-player
 * message.
 */
package me.Commands;

import me.Main.Florian;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Build implements CommandExecutor
{
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{
	if (cmd.getName().equalsIgnoreCase("build"))
	{		
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (p.hasPermission("Knockout.build"))
			{
				
				// Membership in Florian.Buildmode is the only toggle state, so the game mode set
				// here follows it rather than the player's current mode.
				if (!(Florian.Buildmode.contains(p)))
				{
					
					Florian.Buildmode.add(p);
					
					p.sendMessage(Florian.Prefix + "§7Du bist §anun §7im Build-Modus");
					
					p.setGameMode(GameMode.CREATIVE);
					
				}
				
				else
					
				{
					
					Florian.Buildmode.remove(p);
					
					p.sendMessage(Florian.Prefix + "§7Du bist §cnun nicht §7mehr im Build-Modus");
					
					p.setGameMode(GameMode.SURVIVAL);
					
				}
				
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
	
}
