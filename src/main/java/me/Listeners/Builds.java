/*
 * Locks the world for players outside the shared Buildmode collection by cancelling block
 * breaking, block placing, item dropping and item pickup. Outside build mode there are two
 * exceptions. Webs may be placed and turn back to air after 100 ticks. Players in the Bauarbeiter
 * collection may break and place hard clay, and clay they place is cleared after 200 ticks.
 */
package me.Listeners;

import me.Main.Florian;
import me.Main.Main;
import me.Manager.Items;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class Builds implements Listener{
	@EventHandler
	  public void on(BlockBreakEvent e){
	    Player p = e.getPlayer();
	    if(!Florian.Buildmode.contains(p)){
	      e.setCancelled(true);
	    }
	    // Runs after the build-mode check and overrides it, so a Bauarbeiter member outside build
	    // mode can still break hard clay; one clay is added to their inventory for each block
	    // broken.
	    if(Florian.Bauarbeiter.contains(p) && e.getBlock().getType() == Material.HARD_CLAY){
	      p.getInventory().addItem(Items.Material_ID_Anzahl_Name(Material.HARD_CLAY, 0, 1, "§0"));
	      e.setCancelled(false);
	    }
	  }
	  
	  @EventHandler
	  public void on(BlockPlaceEvent e){
	    Player p = e.getPlayer();
	    final Block block = e.getBlock();
	    if(!Florian.Buildmode.contains(p)){
	      e.setCancelled(true);
	    }
	   
	    // Only reached outside build mode, so webs placed by builders stay; the block captured
	    // above is set to air 100 ticks later by the scheduler.
	    if(!Florian.Buildmode.contains(p) && e.getBlockPlaced().getType() == Material.WEB){
	      e.setCancelled(false);
	      Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable(){
	        public void run(){
	          block.setType(Material.AIR);
	        }
	      }, 100L);
	    }
	    // Same pattern for Bauarbeiter clay, with a 200-tick delay before the placed block is
	    // cleared.
	    if(!Florian.Buildmode.contains(p) && Florian.Bauarbeiter.contains(p) && e.getBlockPlaced().getType() == Material.HARD_CLAY){
	      e.setCancelled(false);
	      Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable(){
	        public void run(){
	          block.setType(Material.AIR);
	        }
	      }, 200L);
	    }
	  }
	  
	  @EventHandler
	  public void on(PlayerDropItemEvent e){
	    Player p = e.getPlayer();
	    if(!Florian.Buildmode.contains(p)){
	      e.setCancelled(true);
	    }
	  }
	  
	  @EventHandler
	  public void on(PlayerPickupItemEvent e){
	    Player p = e.getPlayer();
	    if(!Florian.Buildmode.contains(p)){
	      e.setCancelled(true);
	    }
	  }
}
