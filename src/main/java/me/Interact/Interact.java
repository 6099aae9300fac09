/*
 * Consumes the Speedy kit's sugar: using an item with that display name applies a speed effect,
 * plays a sound and empties the hand.
 */
package me.Interact;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Interact implements Listener{

	@EventHandler
	public void on(PlayerInteractEvent s){
		Player p = s.getPlayer();
	
		try{
			if(s.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cSpeedy")){
				// Duration 20*61 = 1220 ticks, which is 61 seconds at 20 ticks per second;
				// amplifier 1 is Speed II.
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20*61, 1));
				p.playSound(p.getLocation(), Sound.BURP, 20, 1);
				p.setItemInHand(null);
			}
		}catch(Exception e){}
	}
}
