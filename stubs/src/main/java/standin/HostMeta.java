/* Stand-in of the host: the item meta that the server hands out, a display name, lore and enchantments. */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Equality and hash compare the printed text.
 */
public class HostMeta implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * Ignores the flag and returns true, unlike Bukkit, which returns whether the meta changed.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		return true;
	}

	@Override
	public HostMeta clone() {
		HostMeta copy = new HostMeta();
		copy.displayName = displayName;
		copy.setLore(lore);
		copy.enchants = new LinkedHashMap<>(enchants);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof HostMeta && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + displayName + "\"");
		for (Map.Entry<Enchantment, Integer> e : enchants.entrySet()) {
			text.append(' ').append(e.getKey().getName()).append(' ').append(e.getValue());
		}
		return lore == null ? text.toString() : text + " lore " + lore;
	}
}
