/*
 * Switches flight on or off for /fly players holding Knockout.fly, choosing the direction by
 * whether the player is in Florian.Fly. Allow-flight and flying are set together, and the result
 * is announced.
 */
package me.Commands;

import me.Main.Florian;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor 
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{

		if (cmd.getName().equalsIgnoreCase("fly")) 
		{

			if (sender instanceof Player) 
			{

				Player p = (Player) sender;

				if (p.hasPermission("Knockout.fly")) 
				{

					if (!(Florian.Fly.contains(p))) 
					{

						Florian.Fly.add(p);
						p.setAllowFlight(true);
						p.setFlying(true);

						p.sendMessage(Florian.Prefix + "§7Du kannst §anun §7Fliegen!");

					}

					else

					{

						// Allow-flight is cleared along with flying so the player cannot start
						// flying again by double-jumping.
						Florian.Fly.remove(p);
						p.setAllowFlight(false);
						p.setFlying(false);

						p.sendMessage(Florian.Prefix + "§7Du kannst §cnicht mehr §7Fliegen!");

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
