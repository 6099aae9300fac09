/* Stand-in of the host: a player whose client is the console's lines; messages to it are printed. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Player state lives in package fields that the host reads and changes directly.
 */
public class HostPlayer implements Player {

	private final Host host;
	private final String name;
	final HostInventory inventory = new HostInventory(36, "container.inventory");
	final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	final Set<Player> hidden = new LinkedHashSet<>();
	Location location;
	GameMode mode = GameMode.SURVIVAL;
	double health = 20;
	int level, held, food = 20;
	float exp;
	boolean allowFlight, flying, dead;
	Player killer;
	Inventory open;
	Scoreboard scoreboard;

	HostPlayer(Host host, String name, Location location) {
		this.host = host;
		this.name = name;
		this.location = location;
	}

	public void sendMessage(String message) {
		Host.out.println("[" + name + "] " + message);
	}

	/**
	 * Any permission gets the operator status here, unlike Bukkit, which checks the given node.
	 */
	public boolean hasPermission(String permission) {
		return host.isOp(name);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** The offline-mode UUID, made from the name as a server without sign-in does. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Player getPlayer() {
		return this;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public void setFlying(boolean value) {
		flying = value;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	/** The stand-in keeps no view of an open inventory; nothing in the plug-in reads one. */
	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		// Returns null, unlike Bukkit, which returns the opened view.
		return null;
	}

	public void closeInventory() {
		open = null;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(held, item);
	}

	/** The stand-in has no speakers. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	/** Health 0 kills the player, as on a server. */
	public void setHealth(double health) {
		// Any value is taken, unlike Bukkit, which throws for health below zero or above the
		// maximum.
		this.health = health;
		if (health <= 0 && !dead) {
			dead = true;
			host.die(this);
		}
	}

	public boolean isDead() {
		return dead;
	}

	public Player getKiller() {
		return killer;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void respawn() {
				host.respawn(HostPlayer.this);
			}
		};
	}
}
