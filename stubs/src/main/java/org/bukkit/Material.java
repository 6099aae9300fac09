/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit;

public enum Material {
	AIR, WEB, CHEST, STAINED_GLASS_PANE, BARRIER, HARD_CLAY, BOW, ARROW,
	DIAMOND_PICKAXE, STICK, SNOW_BALL, FISHING_ROD, INK_SACK, SUGAR, BED,
	ENDER_PEARL, FIREBALL, EMPTY_MAP;
}
