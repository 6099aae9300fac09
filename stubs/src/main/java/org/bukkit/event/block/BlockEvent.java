/* Stand-in of the host: the Bukkit 1.8.8 API type, with only the members this plug-in and the stand-in server call. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** In the stand-in both block events that the plug-in handles share their player and cancel flag here. */
public abstract class BlockEvent extends Event implements Cancellable {

	private final Block block;
	private final Player player;
	private boolean cancel;

	protected BlockEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public final Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
