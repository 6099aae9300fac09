/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit;

public enum Material {
	AIR(0), WEB(30), CHEST(54), STAINED_GLASS_PANE(160), BARRIER(166), HARD_CLAY(172), BOW(261), ARROW(262),
	DIAMOND_PICKAXE(278), STICK(280), SNOW_BALL(332), FISHING_ROD(346), INK_SACK(351), SUGAR(353), BED(355),
	ENDER_PEARL(368), FIREBALL(385), EMPTY_MAP(395);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
