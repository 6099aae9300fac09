/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit.enchantments;

public abstract class Enchantment {

	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK") {};

	private final String name;

	protected Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
