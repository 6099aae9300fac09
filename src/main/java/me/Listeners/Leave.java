/*
 * Silences the quit message, drops the player from Leben and zeroes level and experience, which
 * resets the level-based kill streak.
 */
package me.Listeners;

import me.Main.Florian;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Leave implements Listener{
	@EventHandler
	public void on(PlayerQuitEvent e){
	    Player p = e.getPlayer();
	    e.setQuitMessage(null);
	    Florian.Leben.remove(p);
	    p.setLevel(0);
	    p.setExp(0.0F);
    }
}
