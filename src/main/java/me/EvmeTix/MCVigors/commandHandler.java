/*
 * Handles the /vigor command for players. It first makes sure the player has a stored vigor list
 * and a selection. With no arguments it opens the vigor GUI, with "refresh" it rescans the
 * inventory, and with "give" it drops the named potion at the player. The inventory scan rebuilds
 * the player's entry in the plugin's shared map, and Main also calls it for players online at
 * startup. Console senders only get a refusal message.
 */
package me.EvmeTix.MCVigors;

import java.util.ArrayList;
import java.util.List;

import me.EvmeTix.MCVigors.GUIStuff.GUICreator;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class commandHandler implements CommandExecutor {

	Main plugin;

	GUICreator guicreator;

	List<String> vigors = new ArrayList<String>();

	public commandHandler(Main plugin)
	{
		this.plugin = plugin;
		guicreator = new GUICreator(plugin);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

		if (cmd.getName().equalsIgnoreCase("vigor"))
		{
			if(sender instanceof Player)
			{
				Player player = (Player) sender;
				// A player with no stored list gets a one-item list holding "Unequip", and that
				// list is then saved through addListVigors.
				vigors = plugin.getVigorList(player.getName());
				if(vigors == null)
				{
					vigors = new ArrayList<String>();
					vigors.add("Unequip");
				}

				if(plugin.selectedVigor.get(player.getName()) == null)
					plugin.selectedVigor.put(player.getName(), "Unequip");
				plugin.addListVigors(vigors, player.getName());

				// With no arguments the GUI opens; an unknown first argument falls through and
				// does nothing.
				if(args.length == 0)
				{ //Will open GUI of all vigors.
					guicreator.createPowerGUI(player);
					return true;
				}
				else
					if(args[0].equalsIgnoreCase("refresh"))
					{
						checkInventoryForVigors(player);
					}
					else
						if(args[0].equalsIgnoreCase("give"))
						{
							// A bare "give" gets a prompt instead of reading args[1], which would
							// be out of bounds.
							if(args.length < 2)
							{
								sender.sendMessage("Please specify a Vigor!");
								return true;
							}

							if(args[1].equalsIgnoreCase("bucking"))
							{
								// The match ignores case, so "give devils" drops Devil's Kiss.
								// dropItem spawns the stack on the ground at the player's location
								// rather than putting it in the inventory.
								player.getWorld().dropItem(player.getLocation(),plugin.buckingBronco);
							}
							else
								if(args[1].equalsIgnoreCase("charge"))
								{
									player.getWorld().dropItem(player.getLocation(),plugin.charge);

								}
								else
									if(args[1].equalsIgnoreCase("Devils"))
									{
										player.getWorld().dropItem(player.getLocation(),plugin.DevilsKiss);
									}
									else
										if(args[1].equalsIgnoreCase("Shock"))
										{
											player.getWorld().dropItem(player.getLocation(),plugin.shockJocky);
										}
										else
											if(args[1].equalsIgnoreCase("Return"))
											{
												player.getWorld().dropItem(player.getLocation(),plugin.returnToSender);
											}
											else
												if(args[1].equalsIgnoreCase("Murder"))
												{
													player.getWorld().dropItem(player.getLocation(),plugin.murderCrows);
												}
												else
													if(args[1].equalsIgnoreCase("Possession"))
													{
														player.getWorld().dropItem(player.getLocation(),plugin.possession);
													}
													else
														if(args[1].equalsIgnoreCase("Undertow"))
														{
															player.getWorld().dropItem(player.getLocation(),plugin.undertow);
														}
														else
															if(args[1].equalsIgnoreCase("old"))
															{
																player.getWorld().dropItem(player.getLocation(), plugin.oldMan);
															}
															else
																if(args[1].equalsIgnoreCase("peeping"))
																{
																	player.getWorld().dropItem(player.getLocation(), plugin.peeping);
																}
																else
																	if(args[1].equalsIgnoreCase("ironsides"))
																	{
																		player.getWorld().dropItem(player.getLocation(), plugin.ironside);
																	}
																	else
																	{
																		sender.sendMessage("Sorry but '"+args[1]+"' isn't a valid Vigor!");
																	}
						}
			}
			else
			{
				sender.sendMessage("Sorry, you must be a player in game to do this");
			}
		}
		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;
	}

	/**
	 * Rebuilds the player's vigor list from the potions in their inventory and resets the
	 * selection to Unequip. The list is not deduplicated: two Charge potions in separate slots add
	 * "Charge" twice.
	 */
	public void checkInventoryForVigors(Player sender)
	{

		vigors = new ArrayList<String>();

		plugin.selectedVigor.put(sender.getName(), "Unequip");

		for(ItemStack item: sender.getInventory().getContents())
		{
			if(item != null)
			{

				if(item.equals(plugin.buckingBronco))
				{
					vigors.add("Bucking Bronco");
				}
				if(item.equals(plugin.charge))
				{
					vigors.add("Charge");
				}
				if(item.equals(plugin.DevilsKiss))
				{
					vigors.add("Devil's Kiss");
				}
				if(item.equals(plugin.murderCrows))
				{
					vigors.add("Murder of Crows");
				}
				if(item.equals(plugin.possession))
				{
					vigors.add("Possession");
				}
				if(item.equals(plugin.returnToSender))
				{
					vigors.add("Return To Sender");
				}
				if(item.equals(plugin.shockJocky))
				{
					vigors.add("Shock Jockey");
				}
				if(item.equals(plugin.undertow))
				{
					vigors.add("Undertow");
				}
				if(item.equals(plugin.oldMan))
				{
					vigors.add("Old Man Winter");
				}
				if(item.equals(plugin.peeping))
				{
					vigors.add("Peeping Tom");
				}
				if(item.equals(plugin.ironside))
				{
					vigors.add("Ironsides");
				}

			}
		}
		// An empty scan stores "Unequip" instead, so a stored list is never empty.
		if(vigors.isEmpty())
		{
			vigors.add("Unequip");
		}
		plugin.addListVigors(vigors, sender.getName());

		// Only the player whose UUID equals myUUID is shown the stored list as a debug message.
		if(sender.getUniqueId().toString().equals(plugin.myUUID))
		{
			sender.sendMessage("Vigors: "+plugin.getVigorList(sender.getName()));
		}

	}

}
