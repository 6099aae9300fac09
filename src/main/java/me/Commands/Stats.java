/*
 * Shows the sender's own statistics for /stats with no arguments. Rank, coins, kills and deaths
 * are looked up by UUID string from StatsAPI, plus a kill/death ratio rounded to two decimals.
 */
package me.Commands;

import me.Main.Florian;
import me.MySQL.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats implements CommandExecutor
{

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
{
	
	if (cmd.getName().equalsIgnoreCase("stats"))
	{
		
		if (sender instanceof Player)
		{
			
			Player p = (Player) sender;
			
			if (args.length == 0)
			{
				
				int Ranking = StatsAPI.getUserRanking(p.getUniqueId().toString());
				
				int Coins = StatsAPI.getCoins(p.getUniqueId().toString());
				
				int Kills = StatsAPI.getKills(p.getUniqueId().toString());
				
				int Tode = StatsAPI.getTode(p.getUniqueId().toString());
				
				// With no deaths the ratio is just the kill count, which avoids a division by
				// zero. For example, 7 kills and 3 deaths give 2.333…, which the next line rounds
				// as 233/100 = 2.33.
				double KD = Tode == 0 ? Kills : (double) Kills / Tode;
				
				double Kd = Math.round(KD*100.0)/100.0;
				
				p.sendMessage("§7Deine Stats");
				p.sendMessage("");
				p.sendMessage("§8» §7Rank§8: §e" + Ranking);
				p.sendMessage("§8» §7Coins§8: §e" + Coins);
				p.sendMessage("§8» §7Kills§8: §e" + Kills);
				p.sendMessage("§8» §7Tode§8: §e" + Tode);
				p.sendMessage("§8» §7K§8/§7D§8: §e" + Kd);
				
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
