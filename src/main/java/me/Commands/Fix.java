/*
 * Resends a player to every client for /fix by hiding and then showing them to all online players
 * and nudging them upward. It then locks the command for that player until a one-second timer
 * counts the player's Sekunden entry down to zero. Vanished players are refused, because showing
 * them to everyone would reveal them.
 */
package me.Commands;

import java.util.ArrayList;
import java.util.HashMap;

import me.Main.Florian;
import me.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Fix implements CommandExecutor
{

/**
 * Players currently on cooldown; an entry is removed only by the timer when Sekunden reaches 0.
 */
ArrayList<Player> Time = new ArrayList<>();

/**
 * Seconds left on each player's cooldown, set to 30 on each accepted use.
 */
private HashMap<Player, Integer> Sekunden = new HashMap<>();	

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
			
		
		if (cmd.getName().equalsIgnoreCase("fix"))
	{
			
				
		if (sender instanceof Player)
		{
			
			
			Player p = (Player) sender;
			
			if (Florian.Vanish.contains(p)) {
				
				p.sendMessage(Florian.Prefix + "§cDu bist noch im Vanish!");
				
				return true;
				
			}
			
						
			if (!(Time.contains(p)))
			{
				
				Sekunden.put(p, 30);
				
				Time.add(p);
				
				// hide and show again so every client receives the player anew
				for (Player all : Bukkit.getOnlinePlayers())
				
				{
					
					all.hidePlayer(p);
					
					all.showPlayer(p);
					
				}
				
				p.teleport(p.getLocation().add(0, 0.5 ,0));
				
								
				p.sendMessage(Florian.Prefix + "§7Du wurdest gefixxt!");
				
				// A period of 20 ticks is one second and the first run is immediate with Sekunden
				// at 30, so removal happens on the 31st run, about 30 seconds later.
				new BukkitRunnable() 
				{
					
					 @Override
			            public void run() 
					 {
						 
							switch (Sekunden.get(p)) 
						 	{
							

							case 0: Time.remove(p);
								
								cancel();
								
								break;

								
							}

							
								Sekunden.put(p, Sekunden.get(p) - 1);
							
					 }
					 
				}.runTaskTimer(Main.getPlugin(), 0, 20);
				
			}
		
			
			else
				
			{
				
				p.sendMessage(Florian.Prefix + "§cWarte noch §6" + Sekunden.get(p) + " §cSekunden!");
				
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
