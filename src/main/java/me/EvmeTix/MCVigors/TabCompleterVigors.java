/*
 * Suggests completions for a command by passing the typed arguments and a fixed candidate list to
 * TabCompleteHelper: subcommand names for the first argument and vigor names for the second. A
 * third or later argument instead sends the sender a red error message and returns one error
 * string as the only suggestion.
 */
package me.EvmeTix.MCVigors;

import java.util.Arrays;
import java.util.List;

import me.EvmeTix.MCVigors.TabHelper.TabCompleteHelper;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompleterVigors implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String lable, String[] args) {
		// The args array includes the word being typed, so a length of 1 means the first word is
		// being completed.
		if(args.length == 1)
		{
			return TabCompleteHelper.getPossibleCompletionsForGivenArgs(args, new String[] {"refresh", "give"});
		}
		else
			if(args.length == 2)
			{
				return TabCompleteHelper.getPossibleCompletionsForGivenArgs(args, new String[] {"bucking","charge","devils","shock","return","murder","possession","undertow", "old", "peeping", "ironsides"});
			}
			else
			{
				sender.sendMessage(ChatColor.RED+"You broke something :( Please send me a message here: "+ChatColor.GREEN+"http://profiles.example/vigors-author/");
				return Arrays.asList("Internal error happened around line 29! In TabCompleterVigors.java!!!");
			}

	}

}
