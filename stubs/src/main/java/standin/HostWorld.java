/* Stand-in of the host: the one world, a name and the blocks that were set, all others air. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class HostWorld implements World {

	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();

	public HostWorld(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		return new Block() {
			public Material getType() {
				return blocks.getOrDefault(key, Material.AIR);
			}

			public void setType(Material type) {
				blocks.put(key, type);
			}
		};
	}
}
