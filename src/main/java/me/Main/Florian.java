/*
 * Holds the plugin's shared static state: two YAML configs under plugins/Knockout, loaded when the
 * class is first used, the chat message strings, and lists of players. Other classes test
 * membership with contains and change it with add and remove; Respawn, for example, reads the kit
 * lists to pick a loadout. Shop writes Shop.yml only when it does not yet exist.
 */
package me.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Florian {

	public static File mysqlFile = new File("plugins/Knockout", "MySQL.yml");
	/**
	 * Loaded once at class initialisation; later edits to the file on disk are not picked up by
	 * this object.
	 */
	public static FileConfiguration mysqlCfg = YamlConfiguration.loadConfiguration(mysqlFile);
	
	public static File file = new File("plugins/Knockout", "Shop.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static String Prefix = "§8[§bKnockout§8] ";
	public static String Error = "§7[§4Knockout§7] ";
	/**
	 * Concatenated when the class initialises, so reassigning Prefix afterwards does not change
	 * these messages.
	 */
	public static String noCoins = Prefix+"§cDu hast leider zu wenig Coins!";
	public static String noPlayer = Prefix+"§cDu bist kein Spieler!";
	public static String noPermission = Prefix+"§cDu hast dafür keine Berechtigung!";
	
	public static ArrayList<Player> Buildmode = new ArrayList<>();
	public static ArrayList<Player> Vanish = new ArrayList<>();
	public static ArrayList<Player> Fly = new ArrayList<>();
	public static ArrayList<Player> noClear = new ArrayList<>();
	
	public static ArrayList<Player> Leben = new ArrayList<>();
	
	/**
	 * One list per kit; Respawn checks all of them, so a player in several lists gets several kit
	 * blocks.
	 */
	public static ArrayList<Player> Angler = new ArrayList<>();
	public static ArrayList<Player> Bogenschütze = new ArrayList<>();
	public static ArrayList<Player> Speedy = new ArrayList<>();
	public static ArrayList<Player> Schneeman = new ArrayList<>();
	public static ArrayList<Player> Enderman = new ArrayList<>();
	public static ArrayList<Player> Stickman = new ArrayList<>();
	public static ArrayList<Player> Bauarbeiter = new ArrayList<>();
	public static ArrayList<Player> Extrem = new ArrayList<>();

	/**
	 * Saving cfg when the file is missing creates it, with whatever values cfg holds at the time.
	 */
	public static void Shop(){
		if(!file.exists()){
			try{
			cfg.save(file);
			}catch(IOException ex){
				
			}
		}
	}
}
