/*
 * Settles a player death: the death message and dropped experience are suppressed, then stats,
 * coins and scoreboards are updated through StatsAPI and ScoreBoard. A kill by another player
 * gives the killer a kill, 10 coins, one experience level and kit items. It costs the victim a
 * death and, when they have coins, 5 coins. A death with no killer only records the death. The
 * killer's level serves as the kill streak, and some exact levels trigger a broadcast and bonus
 * coins.
 */
package me.Listeners;

import me.Main.Florian;
import me.Manager.Items;
import me.MySQL.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener{
	  @EventHandler
	  public void on(PlayerDeathEvent e)
	  {
	    Player p = e.getEntity().getPlayer();
	    // Null when no player caused the death, which sends control to the else branch below.
	    Player p2 = e.getEntity().getKiller();
	    e.setDeathMessage(null);
	    e.setDroppedExp(0);
	    try
	    {
	      if (p2 != null)
	      {
	        // A killer equal to the victim earns no reward here.
	        if (p != p2)
	        {
	          p2.sendMessage(Florian.Prefix + "§7Du hast §a" + p.getName() + " §7getötet!");
	          p2.sendMessage(Florian.Prefix + "§7Du hast §e10 §7Tokens bekommen.");
	          p2.playSound(p2.getLocation(), Sound.SUCCESSFUL_HIT, 20.0F, 1.0F);
	          StatsAPI.addKills(p2.getUniqueId().toString(), 1);
	          StatsAPI.addCoins(p2.getUniqueId().toString(), 10);
	          // The level is raised before the milestone checks below, so the kill that moves it
	          // from 2 to 3 is the one that pays the 3-streak bonus.
	          p2.setLevel(p2.getLevel() + 1);
	          ScoreBoard.setScoreBoard(p2);
	          // Kit extras are checked one by one, so a killer listed in both Bogenschütze and
	          // Extrem gets two arrows for the kill.
	          if (Florian.Bogenschütze.contains(p2)) {
	            p2.getInventory().addItem(Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 1, "§0"));
	          }
	          if (Florian.Bauarbeiter.contains(p2)) {
	            p2.getInventory().addItem(Items.Material_ID_Anzahl_Name(Material.HARD_CLAY, 0, 5, "§0"));
	          }
	          if (Florian.Extrem.contains(p2)) {
	            p2.getInventory().addItem(Items.Material_ID_Anzahl_Name(Material.ARROW, 0, 1, "§0"));
	          }
	        }
	      }
	      else
	      {
	        // No killer: only the death is counted and the scoreboard refreshed. Returning here
	        // keeps the milestone checks from reading the null killer.
	        p.sendMessage(Florian.Prefix + "§7Du bist gestorben.");
	        StatsAPI.addTode(p.getUniqueId().toString(), 1);
	        ScoreBoard.setScoreBoard(p);
	        return;
	      }
	      // Victim side of a player kill. The 5-coin loss is only attempted when the stored coins
	      // are not zero.
	      if ((p != null) && (p2 != p))
	      {
	        p.sendMessage(Florian.Prefix + "§7Du wurdest von §a" + p2.getName() + " §7getötet!");
	        StatsAPI.addTode(p.getUniqueId().toString(), 1);
	        if (StatsAPI.getCoins(p.getUniqueId().toString()) != 0)
	        {
	          p.sendMessage(Florian.Prefix + "§cDu hast §e5 §cTokens verloren.");
	          StatsAPI.removeCoins(p.getUniqueId().toString(), 5);
	        }
	        ScoreBoard.setScoreBoard(p);
	      }
	      // Milestones test the level for equality, so each bonus pays once, on the kill that
	      // reaches it: 3 pays 5, 5 pays 10, 10 pays 20, 20 pays 25, 30 pays 35, 40 pays 50, 50
	      // pays 70, 75 pays 80 and 100 pays 100. For example, a killer at level 9 who kills
	      // reaches 10 and receives 10 plus 20 coins from this event. The empty broadcasts frame
	      // each announcement with blank lines.
	      if (p2.getLevel() == 3)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a3 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e5 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 5);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 5)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a5 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e10 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 10);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 10)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a10 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e20 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 20);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 20)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a20 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e25 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 25);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 30)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a30 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e35 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 35);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 40)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a40 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e50 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 50);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 50)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a50 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e70 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 70);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 75)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a75 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e80 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 80);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	      if (p2.getLevel() == 100)
	      {
	        Bukkit.broadcastMessage("");
	        Bukkit.broadcastMessage(Florian.Prefix + "§a" + p2.getDisplayName() + " §7hat eine §eKillstreak §7von §a100 §7erreicht!");
	        p2.sendMessage(Florian.Prefix + "§7Du hast §e100 §7Tokens bekommen.");
	        StatsAPI.addCoins(p2.getUniqueId().toString(), 100);
	        ScoreBoard.setScoreBoard(p2);
	        Bukkit.broadcastMessage("");
	      }
	    }
	    catch (Exception ex) {
	      // Any exception, such as a failing StatsAPI call, is printed and ends the handler, so
	      // the steps after the failing one are skipped for this death.
	      ex.printStackTrace();
	    }
	  }
}
