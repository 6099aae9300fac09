/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

	UUID getUniqueId();

	World getWorld();

	Location getLocation();

	boolean teleport(Location location);

	boolean isDead();
}
