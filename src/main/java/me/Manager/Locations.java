/*
 * Stores named locations in Locations.yml under keys such as Name.world, Name.x and Name.yaw, and
 * reads them back. The setters write into the in-memory cfg and then save it to disk. getLocation
 * and getZone build a new Location on each call from the values in cfg. The world is kept by name
 * and resolved with Bukkit.getWorld when read.
 */
package me.Manager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Locations {

	private static File file = new File("plugins/Knockout", "Locations.yml");
	private static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveCfg(){
		try{
			cfg.save(file);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Yaw and pitch are stored as doubles, and getLocation reads them back as doubles.
	 */
	public static void setLocation(Location loc, String Name){
		// Stores the world's name instead of the World object, so the entry can be written to YAML
		// and looked up again by name.
		cfg.set(Name+".world", loc.getWorld().getName());
		cfg.set(Name+".x", loc.getX());
		cfg.set(Name+".y", loc.getY());
		cfg.set(Name+".z", loc.getZ());
		cfg.set(Name+".yaw", (double) loc.getYaw());
		cfg.set(Name+".pitch", (double) loc.getPitch());
		saveCfg();
		if(!file.exists()){
			try{
				file.createNewFile();
			}catch(Exception ex){
				
			}
		}
		saveCfg();
	}
	
	
	/**
	 * Stores only the world and height, for getZone.
	 */
	public static void setZone(Location loc, String Name){
		cfg.set(Name+".world", loc.getWorld().getName());
		cfg.set(Name+".y", loc.getY());
		saveCfg();
		if(!file.exists()){
			try{
				file.createNewFile();
			}catch(Exception ex){
				
			}
		}
	}
	
	public static Location getLocation(String Name){
		// If the stored world is not loaded under that name, the Location gets no world.
		World w = Bukkit.getWorld(cfg.getString(Name+".world"));
		double x = cfg.getDouble(Name+".x");
		double y = cfg.getDouble(Name+".y");
		double z = cfg.getDouble(Name+".z");
		Location loc = new Location(w, x, y, z);
		// Casts back to float because Location keeps yaw and pitch as floats.
		loc.setYaw((float) cfg.getDouble(Name+".yaw"));
		loc.setPitch((float) cfg.getDouble(Name+".pitch"));
		return loc;
	}
	
	/**
	 * Reads only the keys setZone writes: the world and the y value.
	 */
	public static Location getZone(String Name){
		 World world = Bukkit.getWorld(cfg.getString(Name+".world"));
		 double y = cfg.getDouble(Name+".y");
		 Location loc = new Location(world, y, y, y);
		 return loc;
	}
	
}
