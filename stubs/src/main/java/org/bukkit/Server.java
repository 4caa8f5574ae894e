// Stand-in for a Minecraft server (CraftBukkit): it runs plug-in jars in one world, ticks when told to, and reads
// the console's actions from standard input, one a line (see README.md); it prints what each player is told.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final World world = new World();
	final List<Player> players = new ArrayList<Player>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	private final File root;
	private final PrintStream out;
	private final List<File> jars = new ArrayList<File>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** A server whose plugins/ folder is in root, and which prints to out. */
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		// Each new Server replaces the one Bukkit returns, so every test gets a fresh one, unlike
		// Bukkit, whose setServer refuses a second server.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server(new File("."), System.out);
		for (String jar : args) {
			server.load(new File(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line = "";
		while (!line.equals("stop") && (line = in.readLine()) != null) {
			server.console(line);
		}
	}

	/** Makes the plug-in in a jar (or classes folder) in a class loader of its own, and enables it. */
	public void load(File jar) throws Exception {
		JavaPlugin plugin = new PluginClassLoader(jar, root).newPlugin();
		for (String name : plugin.getDescription().getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		jars.add(jar);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Inventory createInventory(Object owner, int size, String title) {
		// The owner is ignored, so the inventory has no holder, unlike Bukkit, where the inventory
		// made reports the given owner as its holder.
		return new Inventory(size, title);
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/** Carries out one console line. */
	public void console(String line) {
		String[] words = line.trim().split(" ");
		try {
			if (words[0].equals("join")) {
				Player player = world.addEntity(new Player(words[1], new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), words.length > 5 ? Float.parseFloat(words[5]) : 0, 0)));
				players.add(player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("setblock")) {
				world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
			} else if (words[0].equals("wait")) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					world.tick();
					scheduler.tick();
				}
			} else if (words[0].equals("look")) {
				look();
			} else if (words[0].equals("reload")) {
				disable();
				for (File jar : new ArrayList<File>(jars)) {
					jars.remove(jar);
					load(jar);
				}
			} else if (words[0].equals("stop")) {
				disable();
			} else if (words[0].equals("console")) {
				command(console, line.substring(line.indexOf('/') + 1), false);
			} else {
				act(player(words[0]), words, line);
			}
		} catch (Exception e) {
			Bukkit.getLogger().log(Level.WARNING, "Could not do '" + line + "'", e);
		}
	}

	private void act(Player player, String[] words, String line) {
		Inventory inventory = player.getInventory();
		if (words[1].startsWith("/")) {
			command(player, line.substring(line.indexOf('/') + 1), false);
		} else if (words[1].equals("tab")) {
			command(player, line.substring(line.indexOf('/') + 1), true);
		} else if (words[1].equals("craft")) {
			Material[] grid = new Material[9];
			for (int i = 0; i < 9; i++) {
				grid[i] = Material.valueOf(words[i + 2]);
			}
			for (ShapedRecipe recipe : recipes) {
				if (recipe.matches(grid)) {
					Inventory table = new Inventory(10, "Crafting");
					table.setItem(0, recipe.getResult());
					for (int i = 0; i < 9; i++) {
						table.setItem(i + 1, new ItemStack(grid[i]));
					}
					CraftItemEvent event = new CraftItemEvent(player, table, table.getItem(0));
					pluginManager.callEvent(event);
					if (!event.isCancelled()) {
						inventory.setItem(inventory.firstEmpty(), recipe.getResult());
					}
					return;
				}
			}
			print("[" + player.getName() + "] nothing to craft");
		} else if (words[1].equals("pickup")) {
			// Items are taken only on a pickup line, within 2 blocks, not as a real server picks
			// them up when a player comes near.
			for (Entity entity : player.getNearbyEntities(2, 2, 2)) {
				if (entity instanceof Item && inventory.firstEmpty() >= 0) {
					inventory.setItem(inventory.firstEmpty(), ((Item) entity).getItemStack());
					entity.remove();
				}
			}
		} else if (words[1].equals("rightclick") || words[1].equals("leftclick")) {
			ItemStack hand = player.getItemInHand();
			Action action = words[1].equals("rightclick") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
			pluginManager.callEvent(new PlayerInteractEvent(player, action, hand.getType() == Material.AIR ? null : hand));
		} else if (words[1].equals("click")) {
			Inventory open = player.getOpenInventory();
			ItemStack item = open.getItem(Integer.parseInt(words[2]));
			pluginManager.callEvent(new InventoryClickEvent(player, open, item == null ? new ItemStack(Material.AIR) : item));
		} else {
			throw new IllegalArgumentException("no such action: " + words[1]);
		}
	}

	private void command(CommandSender sender, String text, boolean tab) {
		String[] words = text.split(" ", -1);
		PluginCommand command = getPluginCommand(words[0]);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (tab) {
			print("[" + sender.getName() + "] tab " + command.tabComplete(sender, words[0], args));
		} else {
			command.execute(sender, words[0], args);
		}
	}

	private Player player(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException("no player " + name + " is online");
	}

	private void look() {
		for (Entity entity : world.getEntities()) {
			print(entity.toString());
		}
		Map<Material, Integer> counts = new TreeMap<Material, Integer>();
		for (Block block : world.blocks.values()) {
			if (block.getType() != Material.AIR) {
				counts.put(block.getType(), counts.containsKey(block.getType()) ? counts.get(block.getType()) + 1 : 1);
			}
		}
		print("blocks " + counts);
	}

	private void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
		scheduler.cancelAllTasks();
		pluginManager.clearPlugins();
		commands.clear();
		recipes.clear();
	}
}
