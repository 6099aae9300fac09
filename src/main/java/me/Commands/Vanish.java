/*
 * Toggles vanish for /vanish players holding Knockout.vanish, tracked in the shared Florian.Vanish
 * collection. Vanishing hides the player from everyone except other vanished permission holders.
 * Unvanishing shows them to everyone again and hides from them those who are still vanished. The
 * join handler applies the same rule to newcomers.
 */
package me.Commands;

import me.Main.Florian;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Vanish implements CommandExecutor, Listener
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		if (cmd.getName().equalsIgnoreCase("vanish"))
		{
			
			if (sender instanceof Player)
			{
				
				Player p = (Player) sender;
				
				if (p.hasPermission("Knockout.vanish"))
				{
					
					if (!(Florian.Vanish.contains(p)))
					{
						
						Florian.Vanish.add(p);
											
						for (Player all : Bukkit.getOnlinePlayers())
						{
							
							all.hidePlayer(p);
							p.showPlayer(all);
							
							// Another player keeps sight of the vanished one only if they hold the
							// permission and are vanished themselves.
							if (all.hasPermission("Knockout.vanish") && Florian.Vanish.contains(all))
							{
								
								all.showPlayer(p);
							}
							
						}
						
						p.sendMessage(Florian.Prefix + "§7Du bist §anun §7im Vanish.");
						
					}
					
					else
						
					{
						
											
						for (Player all : Bukkit.getOnlinePlayers())
						{						
							
							Florian.Vanish.remove(p);
							
							all.showPlayer(p);
							
							// The player was removed from Florian.Vanish above, so this hides only
							// the other players who stay vanished.
							if (Florian.Vanish.contains(all))
							{
								
								p.hidePlayer(all);
								
							}
							
						}
						
						p.sendMessage(Florian.Prefix + "§7Du bist §cnicht mehr §7im Vanish.");
								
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
	
	@EventHandler 
	
	public void on(PlayerJoinEvent e)
	
	{
						
		// The newcomer cannot see any vanished player, while each vanished player is made to see
		// the newcomer.
		Player p = e.getPlayer();
		
		for (Player all : Florian.Vanish)
		
		{
		
		p.hidePlayer(all);
		
		all.showPlayer(p);
		
		}
		
		
	}
	
	
}
