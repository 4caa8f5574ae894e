/*
 * Sets up the vigor plugin when the server enables it: it writes config defaults, may start stats
 * reporting and the updater, builds eleven named potion items with lore and crafting recipes, and
 * then registers the command, listeners and power objects. The potion ItemStacks and lore lists
 * are public shared state that the command handler and listeners read through this plugin. Order
 * matters: onEnable fills the lore lists before createRecipes copies them into item meta, and the
 * recipes are built before registerStuff scans inventories against the finished stacks. Per-player
 * state lives in two maps keyed by player name: the selected vigor and the list of vigors the
 * player carries.
 */
package me.EvmeTix.MCVigors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.EvmeTix.MCVigors.AutoUpdater.Updater;
import me.EvmeTix.MCVigors.Handlers.Creation;
import me.EvmeTix.MCVigors.Handlers.DrinkVigor;
import me.EvmeTix.MCVigors.Handlers.JoinHandler;
import me.EvmeTix.MCVigors.Handlers.SelectVig;
import me.EvmeTix.MCVigors.Metrics.Metrics;
import me.EvmeTix.MCVigors.Powers.BuckingBronco;
import me.EvmeTix.MCVigors.Powers.Charge;
import me.EvmeTix.MCVigors.Powers.DevilsKiss;
import me.EvmeTix.MCVigors.Powers.Ironsides;
import me.EvmeTix.MCVigors.Powers.MurderOfCrows;
import me.EvmeTix.MCVigors.Powers.OldMan;
import me.EvmeTix.MCVigors.Powers.PeepingTom;
import me.EvmeTix.MCVigors.Powers.Possession;
import me.EvmeTix.MCVigors.Powers.ReturnToSender;
import me.EvmeTix.MCVigors.Powers.ShockJockey;
import me.EvmeTix.MCVigors.Powers.Undertow;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * One config object is kept, so the defaults added in onEnable and the later reads and save
	 * all act on the same instance.
	 */
	FileConfiguration config = this.getConfig();

	Metrics metrics;
	Updater updater;


	public commandHandler cmdHandler;

	public ShockJockey sj;
	public DevilsKiss dk;
	public Charge c;
	public BuckingBronco bb;
	public MurderOfCrows moc;
	public Possession p;
	public Undertow u;
	public ReturnToSender rts;
	public OldMan om;
	public PeepingTom pt;
	public Ironsides is;

	public ItemStack buckingBronco = new ItemStack(Material.POTION);
	public ItemStack charge = new ItemStack(Material.POTION);
	public ItemStack DevilsKiss = new ItemStack(Material.POTION);
	public ItemStack murderCrows = new ItemStack(Material.POTION);
	public ItemStack possession = new ItemStack(Material.POTION);
	public ItemStack returnToSender = new ItemStack(Material.POTION);
	public ItemStack shockJocky = new ItemStack(Material.POTION);
	public ItemStack undertow = new ItemStack(Material.POTION);
	public ItemStack oldMan = new ItemStack(Material.POTION);
	public ItemStack peeping = new ItemStack(Material.POTION);
	public ItemStack ironside = new ItemStack(Material.POTION);

	public List<String> peepLore = new ArrayList<String>();
	public List<String> ironLore = new ArrayList<String>();
	public List<String> oldLore = new ArrayList<String>();
	public List<String> bblore = new ArrayList<String>();
	public List<String> chargelore = new ArrayList<String>();
	public List<String> dclore = new ArrayList<String>();
	public List<String> murderlore = new ArrayList<String>();
	public List<String> poslore = new ArrayList<String>();
	public List<String> returnlore = new ArrayList<String>();
	public List<String> shocklore = new ArrayList<String>();
	public List<String> underlore = new ArrayList<String>();

	/**
	 * Passed to the Updater as the project identifier to check.
	 */
	public int id = 78609;

	/**
	 * Player name to the name of the vigor the player has chosen; "Unequip" means none is chosen.
	 */
	public HashMap<String, String> selectedVigor = new HashMap<String, String>();

	/**
	 * Player name to the display names of the vigor potions found in that player's inventory;
	 * written only through addListVigors, which stores a copy.
	 */
	public HashMap<String, List<String>> vigors = new HashMap<String, List<String>>();

	// Player that is shown the debug list of vigors
	public String myUUID = "11111111-2222-3333-4444-555555555555";

	/**
	 * Kept as a field, so the same instance that registerStuff registers as a listener can be
	 * reached through the plugin.
	 */
	public DrinkVigor drinkVigor = new DrinkVigor(this);

	public void onEnable()
	{

		// Defaults apply only to keys missing from config.yml; copyDefaults(true) makes saveConfig
		// write them into the file.
		config.addDefault("auto-update", true);
		config.addDefault("allow-metrics", true);
		config.addDefault("Cooldown", 5);

		config.options().copyDefaults(true);

		saveConfig(); // Make sure we save the config !

		// Creating or starting Metrics can throw IOException; the empty catch swallows it, so the
		// updater lines are then skipped, while the lore, recipe and registration steps below
		// still run.
		try {
			if(config.getBoolean("allow-metrics") == true)
			{ // Starts the Metrics.
				metrics = new Metrics(this);
				metrics.start();
				Bukkit.getLogger().info("MCStats is now receieving information");
			} else {
				Bukkit.getLogger().info("MCStats not recieving information :(");
			}

			if(config.getBoolean("auto-update") == true)
			{ // Starts the auto-updater.
				updater = new Updater(this, id, this.getDataFolder(), Updater.UpdateType.DEFAULT, true);
				Bukkit.getLogger().info("Started updater for " + this.getName());
			}
			else
			{
				Bukkit.getLogger().info("Auto-Updater set to false");
			}
		} catch (IOException e) {
			// Failed to submit the stats :-(
		}

		// The lore lists must be filled before createRecipes, because it hands these lists to
		// setLore.
		bblore.add("Temporarily Levitates enemies");
		chargelore.add("Ram into targets from a distance");
		dclore.add("Thows a flaming projectile");
		murderlore.add("Target an enemy with murderous crows");
		poslore.add("View chests at a distance");
		returnlore.add("Create a temporary shield");
		shocklore.add("Shocks a target");
		underlore.add("Thows all enemies infront of you back");
		oldLore.add("Throws a ball (Cube) of dry ice, freezing enemies.");
		peepLore.add("\"X-ray\" feature, that allows you to detect nearby enemies if you are standing still.");
		ironLore.add("Creates a temporary shield, blocking all incoming bow and returning it as ammo to you.");

		// Recipes come first so the potion stacks carry their final name and lore before
		// registerStuff compares inventory items against them.
		createRecipes();
		registerStuff();

		Bukkit.getLogger().info("Vigors sucesfully enabled! Enjoy!");
	}

	/**
	 * Binds the Vigor command and its tab completer, registers four listeners and creates the
	 * power objects. It then scans the inventory of every player already online, so those players
	 * get a vigor list without having to rejoin.
	 */
	private void registerStuff()
	{
		cmdHandler = new commandHandler(this);
		this.getCommand("Vigor").setExecutor(cmdHandler);
		this.getCommand("Vigor").setTabCompleter(new TabCompleterVigors());

		Bukkit.getPluginManager().registerEvents(new JoinHandler(this), this);
		Bukkit.getPluginManager().registerEvents(new SelectVig(this), this);
		Bukkit.getPluginManager().registerEvents(drinkVigor, this);
		Bukkit.getPluginManager().registerEvents(new Creation(this), this);

		sj = new ShockJockey(this);
		dk = new DevilsKiss(this);
		c = new Charge(this);
		bb = new BuckingBronco(this);
		moc = new MurderOfCrows(this);
		p = new Possession(this);
		u = new Undertow(this);
		rts = new ReturnToSender(this);
		om = new OldMan(this);
		pt = new PeepingTom(this);
		is = new Ironsides(this);

		// In this Bukkit API getOnlinePlayers returns an array, hence the length check.
		if(Bukkit.getOnlinePlayers().length > 0)
		{
			for(Player p: Bukkit.getOnlinePlayers())
			{
				// Each scan also resets that player's selection to Unequip.
				this.cmdHandler.checkInventoryForVigors(p);
			}
		}
	}

	/**
	 * Gives each potion stack a coloured display name and its lore, then registers a shaped recipe
	 * whose result is that same stack. The command handler matches items with equals, so a crafted
	 * potion only counts as a vigor if its meta matches these stacks exactly.
	 */
	private void createRecipes()
	{
		ItemMeta bb = buckingBronco.getItemMeta();
		ItemMeta charge = this.charge.getItemMeta();
		ItemMeta devilKiss =  DevilsKiss.getItemMeta();
		ItemMeta crows = murderCrows.getItemMeta();
		ItemMeta possession = this.possession.getItemMeta();
		ItemMeta returnTo = returnToSender.getItemMeta();
		ItemMeta shock = shockJocky.getItemMeta();
		ItemMeta underTow = undertow.getItemMeta();
		ItemMeta oM = oldMan.getItemMeta();
		ItemMeta ppT = peeping.getItemMeta();
		ItemMeta iron = ironside.getItemMeta();

		oM.setDisplayName(ChatColor.AQUA+"Old Man Winter");
		oM.setLore(oldLore);
		ppT.setDisplayName(ChatColor.DARK_PURPLE+"Peeping Tom");
		ppT.setLore(peepLore);
		iron.setDisplayName(ChatColor.DARK_GRAY+"Ironsides");
		iron.setLore(ironLore);
		bb.setDisplayName(ChatColor.RED + "Bucking Bronco");
		bb.setLore(bblore);
		charge.setDisplayName(ChatColor.GREEN + "Charge");
		charge.setLore(chargelore);
		devilKiss.setDisplayName(ChatColor.RED + "Devil's Kiss");
		devilKiss.setLore(dclore);
		crows.setDisplayName(ChatColor.GOLD + "Murder of Crows");
		crows.setLore(murderlore);
		possession.setDisplayName(ChatColor.AQUA + "Possession");
		possession.setLore(poslore);
		returnTo.setDisplayName(ChatColor.BLUE + "Return To Sender");
		returnTo.setLore(returnlore);
		shock.setDisplayName(ChatColor.AQUA + "Shock Jockey");
		shock.setLore(shocklore);
		underTow.setDisplayName(ChatColor.GRAY + "Undertow");
		underTow.setLore(underlore);

		// getItemMeta returns a copy, so the edited meta takes effect only once it is written back
		// with setItemMeta.
		buckingBronco.setItemMeta(bb);

		this.charge.setItemMeta(charge);
		this.DevilsKiss.setItemMeta(devilKiss);
		this.murderCrows.setItemMeta(crows);
		this.possession.setItemMeta(possession);
		this.returnToSender.setItemMeta(returnTo);
		this.shockJocky.setItemMeta(shock);
		undertow.setItemMeta(underTow);
		oldMan.setItemMeta(oM);
		peeping.setItemMeta(ppT);
		ironside.setItemMeta(iron);

		// The letter X is never bound to an ingredient, so X cells must stay empty, and B is a
		// potion in the bottom middle. Example: Old Man Winter needs ice in the two top corners,
		// snowballs in the top middle and across the middle row (four in all), and one potion.
		Bukkit.getServer().addRecipe(new ShapedRecipe(oldMan).shape("IFI","FFF","XBX")
				.setIngredient('I', Material.ICE)
				.setIngredient('F', Material.SNOW_BALL)
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(peeping).shape("XXX","XBX","XXX")
				.setIngredient('X', Material.GLASS)
				.setIngredient('B', Material.POTION));

		// Only B is bound here, so this recipe is a single potion in the bottom middle with every
		// other cell empty.
		Bukkit.getServer().addRecipe(new ShapedRecipe(ironside).shape("XXX","XXX","XBX")
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(buckingBronco).shape("FFF","FFF","XBX")
				.setIngredient('F', Material.FEATHER)
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(this.charge).shape("SSS","SSS","XBX")
				.setIngredient('S', Material.SUGAR)
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(DevilsKiss).shape("GFG","GFG","XBX")
				.setIngredient('G', Material.SULPHUR)
				.setIngredient('F', Material.BLAZE_POWDER)
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(murderCrows).shape("FEF","FEF","XBX")
				.setIngredient('E', Material.ENDER_PEARL)
				.setIngredient('F', Material.FEATHER)
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(this.possession).shape("SFS","SCS","XBX")
				.setIngredient('S', Material.STICK)
				.setIngredient('F', Material.FLINT)
				.setIngredient('C', Material.CHEST)
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(returnToSender).shape("III","IPI","XBX")
				.setIngredient('I', Material.IRON_INGOT)
				.setIngredient('P', Material.PUMPKIN)
				.setIngredient('B', Material.POTION));

		Bukkit.getServer().addRecipe(new ShapedRecipe(shockJocky).shape("ISI","ISI","XBX")
				.setIngredient('I', Material.IRON_INGOT)
				.setIngredient('S', Material.STICK)
				.setIngredient('B', Material.POTION));

		// B appears twice, so this recipe takes two potions (centre and bottom middle) plus five
		// feathers.
		Bukkit.getServer().addRecipe(new ShapedRecipe(undertow).shape("FFF","FBF","XBX")
				.setIngredient('F', Material.FEATHER)
				.setIngredient('B', Material.POTION));
	}

	/**
	 * Returns null for a player who has never been stored.
	 */
	public List<String> getVigorList(String p)
	{
		return vigors.get(p);
	}

	/**
	 * Copies the given list, so later changes to the caller's list do not reach the stored one;
	 * any earlier entry for the player is replaced.
	 */
	public void addListVigors(List<String> vigors, String player)
	{
		List<String> newVigs = new ArrayList<String>();
		for(String v: vigors)
		{
			newVigs.add(v);
		}
		this.vigors.put(player, newVigs);
	}
}
