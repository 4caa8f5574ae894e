/*
 * On join, a player with no stored vigor list gets a selected vigor of "Temp". That name matches
 * no power in the Powers dispatcher, so an empty-hand click fires nothing until a real selection
 * is made.
 */
package me.EvmeTix.MCVigors.Handlers;

import me.EvmeTix.MCVigors.Main;
import me.EvmeTix.MCVigors.commandHandler;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinHandler implements Listener{
	Main plugin;
	commandHandler cmdh;
	
	public JoinHandler(Main plugin){
		this.plugin = plugin;
		this.cmdh = plugin.cmdHandler;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent pje){
		if(plugin.vigors.get(pje.getPlayer().getName()) == null){
			plugin.selectedVigor.put(pje.getPlayer().getName(), "Temp");
		}
	}
}
