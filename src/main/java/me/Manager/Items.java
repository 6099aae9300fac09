/*
 * The enchanting and lore builders reuse Material_ID_Anzahl_Name for the base item and then edit
 * its meta once more; the three lore builders differ only in how many strings they hand to Lore.
 */
package me.Manager;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the named items of the menus and kits: type, data value, amount and display name, with an
 * enchantment or one to three lore lines.
 */
public class Items {

	public static ItemStack Material_ID_Anzahl_Name(Material material, int id, int anzahl, String name){
		// The data value is cast to short, so values past 32767 wrap around.
		ItemStack item = new ItemStack(material, anzahl, (short) id);
		// getItemMeta gives a copy, so changes count only once setItemMeta stores it back, which
		// every builder here does.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack Material_ID_Anzahl_Name_Enchanting(Material material, int id, int anzahl, String name, Enchantment enchantment, int level){
		ItemStack item = Material_ID_Anzahl_Name(material, id, anzahl, name);
		ItemMeta meta = item.getItemMeta();
		// The true flag lets the level pass the enchantment's usual maximum.
		meta.addEnchant(enchantment, level, true);
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack Material_ID_Anzahl_Name_Lore1(Material material, int id, int anzahl, String name, String lore1){
		return Lore(Material_ID_Anzahl_Name(material, id, anzahl, name), lore1);
	}
	
	public static ItemStack Material_ID_Anzahl_Name_Lore2(Material material, int id, int anzahl, String name, String lore1, String lore2){
		return Lore(Material_ID_Anzahl_Name(material, id, anzahl, name), lore1, lore2);
	}
	
	public static ItemStack Material_ID_Anzahl_Name_Lore3(Material material, int id, int anzahl, String name, String lore1, String lore2, String lore3){
		return Lore(Material_ID_Anzahl_Name(material, id, anzahl, name), lore1, lore2, lore3);
	}
	
	private static ItemStack Lore(ItemStack item, String... lore){
		ItemMeta meta = item.getItemMeta();
		// The strings become the lore lines in order, replacing any earlier lore; two strings give
		// two lines with the first on top.
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
}
