/*
 * Stand-in of the host: a small console server in place of a Minecraft server. It loads each
 * plugins/*.jar by its plugin.yml, enables it, and reads lines on standard input that stand for
 * what players' clients do (see the README). It prints each message sent to a player or to the
 * console, and each event that a listener cancelled.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Stands in for the Bukkit server, plug-in manager, help map, scheduler and scoreboard manager at
 * once, so the getters for those return this object itself. main loads the jars, then passes each
 * trimmed input line to handle, which builds the matching event and runs it through fire and
 * callEvent. handle skips or undoes the change a line makes when a listener cancelled that event.
 * Scheduled tasks advance only through tick lines.
 */
public class Host implements Server, PluginManager, HelpMap, BukkitScheduler, ScoreboardManager {

	static final PrintStream out;

	static {
		try {
			out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			throw new ExceptionInInitializerError(ex);
		}
	}

	private final HostWorld world = new HostWorld("world");
	private final Map<String, HostPlayer> online = new LinkedHashMap<>();
	private final Map<String, HostPlayer> left = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final List<Plugin> plugins = new ArrayList<>();
	private final ConsoleCommandSender console = message -> out.println("[console] " + message);
	private long tick;

	public static void main(String[] args) throws Exception {
		Host host = new Host();
		Bukkit.setServer(host);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		// Plug-ins are enabled in the order the jars are listed, without the sorting by depend and
		// softdepend that Bukkit does.
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				host.load(jar);
			} catch (Exception ex) {
				out.println("Could not load " + jar + ": " + ex);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			out.println("> " + line.trim());
			try {
				host.handle(line.trim().split(" +"));
			} catch (RuntimeException ex) {
				out.println("error: " + ex);
			}
		}
		// Plug-ins are disabled here in load order, whereas Bukkit disables them in reverse order.
		for (Plugin plugin : host.plugins) {
			plugin.onDisable();
		}
		out.println("stopped");
		System.exit(0);
	}

	private void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Host.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Object names = description.get("commands");
		if (names instanceof Map) {
			// Only the command names are registered; aliases declared in plugin.yml are not,
			// unlike in Bukkit.
			for (Object name : ((Map<?, ?>) names).keySet()) {
				commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		plugin.onEnable();
		out.println("[" + description.get("name") + "] enabled");
	}

	/** One console line: what a player's client or the console does. */
	private void handle(String[] w) {
		if (w[0].startsWith("/")) {
			command(console, String.join(" ", w).substring(1));
			return;
		}
		if (w[0].equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				tick();
			}
			return;
		}
		if (w[0].equals("block")) {
			out.println("block " + block(w, 1).getType());
			return;
		}
		if (w[0].equals("op")) {
			ops.add(w[1]);
			return;
		}
		if (w[0].equals("join")) {
			join(w[1]);
			return;
		}
		boolean typed = w.length > 1 && w[1].startsWith("/");
		HostPlayer p = w.length > 1 ? online.get(w[typed ? 0 : 1]) : null;
		if (p == null) {
			out.println("no player online of that name");
			return;
		}
		if (typed) {
			String message = String.join(" ", Arrays.copyOfRange(w, 1, w.length));
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, message);
			if (!fire(event)) {
				command(p, event.getMessage().substring(1));
			}
			return;
		}
		switch (w[0]) {
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(p, p.getName() + " left the game.");
			fire(quit);
			online.remove(p.getName());
			left.put(p.getName(), p);
			say(quit.getQuitMessage());
			break;
		case "use":
			p.held = Integer.parseInt(w[2]);
			fire(new PlayerInteractEvent(p, p.inventory.getItem(p.held)));
			break;
		case "click":
			Inventory clicked = p.open != null ? p.open : p.inventory;
			fire(new InventoryClickEvent(p, clicked, clicked.getItem(Integer.parseInt(w[2]))));
			break;
		case "move":
			Location to = p.getLocation();
			to.add(Double.parseDouble(w[2]) - to.getX(), Double.parseDouble(w[3]) - to.getY(), Double.parseDouble(w[4]) - to.getZ());
			Location before = p.location;
			// the player stays where a listener sent them, as a teleport during the move wins
			if (!fire(new PlayerMoveEvent(p)) && p.location == before) {
				p.location = to;
			}
			break;
		case "damage":
			fire(new EntityDamageEvent(p));
			break;
		case "kill":
			p.killer = w.length > 2 ? online.get(w[2]) : null;
			p.setHealth(0);
			break;
		case "respawn":
			respawn(p);
			break;
		case "place":
			Block placed = block(w, 2);
			ItemStack hand = p.inventory.getItem(p.held);
			Material old = placed.getType();
			placed.setType(w.length > 5 ? Material.valueOf(w[5]) : hand == null ? Material.AIR : hand.getType());
			if (fire(new BlockPlaceEvent(placed, p))) {
				placed.setType(old);
			}
			break;
		case "break":
			Block broken = block(w, 2);
			if (!fire(new BlockBreakEvent(broken, p))) {
				broken.setType(Material.AIR);
			}
			break;
		case "drop":
			if (!fire(new PlayerDropItemEvent(p))) {
				p.inventory.setItem(p.held, null);
			}
			break;
		case "pickup":
			fire(new PlayerPickupItemEvent(p));
			break;
		case "look":
			look(p);
			break;
		default:
			out.println("unknown line");
		}
	}

	private void join(String name) {
		HostPlayer p = new HostPlayer(this, name, spawn());
		HostPlayer before = left.remove(name);
		if (before != null) {
			// the level and experience come back from the player's saved data, as on a server
			p.level = before.level;
			p.exp = before.exp;
		}
		online.put(name, p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, name + " joined the game.");
		fire(event);
		say(event.getJoinMessage());
	}

	void die(HostPlayer p) {
		PlayerDeathEvent event = new PlayerDeathEvent(p, p.getName() + " died.");
		fire(event);
		say(event.getDeathMessage());
	}

	void respawn(HostPlayer p) {
		if (!p.dead) {
			return;
		}
		PlayerRespawnEvent event = new PlayerRespawnEvent(p, spawn());
		fire(event);
		p.dead = false;
		p.health = 20;
		p.killer = null;
		p.location = event.getRespawnLocation().clone();
	}

	private void look(HostPlayer p) {
		out.println(p.getName() + " " + p.mode + " health " + p.health + " food " + p.food + " level " + p.level
				+ " at " + p.location + (p.allowFlight ? " may fly" : "") + (p.flying ? " flying" : "")
				+ " effects " + p.effects.values() + " holds slot " + p.held);
		out.println("inventory " + p.inventory);
		out.println("open " + p.open);
		out.println(p.scoreboard == null ? "no sidebar" : p.scoreboard);
		List<String> hidden = new ArrayList<>();
		p.hidden.forEach(h -> hidden.add(h.getName()));
		out.println("cannot see " + hidden);
	}

	/** Where new players appear and the dead respawn unless a listener says otherwise. */
	private Location spawn() {
		return new Location(world, 0, 64, 0);
	}

	private Block block(String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Calls the event's handlers and prints it when a listener cancelled it; true if cancelled. */
	private boolean fire(Event event) {
		callEvent(event);
		if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
			out.println("cancelled " + event.getClass().getSimpleName());
			return true;
		}
		return false;
	}

	private void say(String message) {
		if (message != null) {
			broadcastMessage(message);
		}
	}

	boolean isOp(String name) {
		return ops.contains(name);
	}

	/**
	 * The tick counter moves only when a tick line is read, not twenty times a second as on a
	 * Bukkit server.
	 */
	private void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.next <= tick) {
				task.next = tick + task.period;
				task.cancelled = task.period < 0;
				try {
					task.run.run();
				} catch (RuntimeException ex) {
					out.println("task threw " + ex);
				}
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}

	private BukkitTask schedule(Runnable run, long delay, long period) {
		Task task = new Task();
		task.run = run;
		task.next = tick + delay;
		task.period = period;
		tasks.add(task);
		return task;
	}

	private static class Task implements BukkitTask {

		Runnable run;
		long next, period;
		boolean cancelled;

		public void cancel() {
			cancelled = true;
		}
	}

	public HelpMap getHelpMap() {
		return this;
	}

	/** Each command of a plug-in has the topic "/NAME". */
	public HelpTopic getHelpTopic(String topicName) {
		return topicName.startsWith("/") && commands.containsKey(topicName.substring(1).toLowerCase()) ? new HelpTopic() {} : null;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public handler methods are found, whereas Bukkit also takes the listener class's
		// own non-public ones; the plug-in argument is ignored.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public void callEvent(Event event) {
		// Handlers run in registration order, whereas Bukkit orders them by EventPriority.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0] == event.getClass()) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException ex) {
					out.println("Could not pass event " + event.getClass().getSimpleName() + ": " + (ex.getCause() == null ? ex : ex.getCause()));
				}
			}
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * A live, modifiable view of the map, whereas Bukkit's view is unmodifiable.
	 */
	public Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return world.getName().equals(name) ? world : null;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped, so the inventory has no holder, unlike in Bukkit.
		return new HostInventory(size, title);
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	/**
	 * The plug-in argument is ignored here, whereas Bukkit rejects a null or disabled plug-in.
	 */
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, period);
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	public Scoreboard getNewScoreboard() {
		return new HostScoreboard();
	}

	public int broadcastMessage(String message) {
		online.values().forEach(p -> p.sendMessage(message));
		console.sendMessage(message);
		return online.size();
	}
}
