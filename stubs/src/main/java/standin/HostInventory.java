/* Stand-in of the host: a chest or a player's inventory, its slots and title. */
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HostInventory implements PlayerInventory {

	private final ItemStack[] items;
	private final String name;

	public HostInventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** Adds to the first similar stack, else to the first empty slot; what finds no room is returned. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int slot = -1;
			for (int s = 0; s < items.length; s++) {
				if (add[i].isSimilar(items[s])) {
					slot = s;
					break;
				}
				if (items[s] == null && slot < 0) {
					slot = s;
				}
			}
			if (slot < 0) {
				left.put(i, add[i]);
			} else if (items[slot] == null) {
				items[slot] = add[i];
			} else {
				items[slot].setAmount(items[slot].getAmount() + add[i].getAmount());
			}
		}
		return left;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** The title and each filled slot, for the console's look line. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append("\n  slot ").append(i).append(": ").append(items[i]);
			}
		}
		return text.toString();
	}
}
