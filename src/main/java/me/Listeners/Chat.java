/*
 * Blocks every chat command whose first word, slash included, has no topic in the server help map,
 * tells the player it was not found, and cancels it before it runs.
 */
package me.Listeners;

import me.Main.Florian;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;

public class Chat implements Listener{
	@SuppressWarnings("deprecation")
	@EventHandler(priority=EventPriority.NORMAL)
	  public void on(PlayerCommandPreprocessEvent e){
	    Player p = e.getPlayer();
	    String Commands = e.getMessage().split(" ")[0];
	    
	    HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(Commands);
	    // A command that has a help topic passes through untouched.
	    if(topic == null){
	      p.sendMessage(Florian.Prefix + "§7Befehl wurde nicht gefunden.");
	      e.setCancelled(true);
	    }
	}
}
