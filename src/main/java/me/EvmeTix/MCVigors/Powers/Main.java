/*
 * Maps a selected vigor name to the matching power object held by the plugin and calls its
 * usePower for the player. Each name is checked in its own if, and since the names are distinct at
 * most one power fires. An unknown name such as "Temp" does nothing.
 */
package me.EvmeTix.MCVigors.Powers;

import org.bukkit.entity.Player;

public class Main {
	
	me.EvmeTix.MCVigors.Main plugin;
	
	public Main(me.EvmeTix.MCVigors.Main plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Names are compared exactly and case-sensitively against the colour-stripped display names,
	 * so "charge" or "Charge " fires nothing.
	 */
	public void HarnessThePower(String selected, Player player){

        if(selected.equals("Bucking Bronco")){
        	plugin.bb.usePower(player);
        }
        if(selected.equals("Charge")){
            plugin.c.usePower(player);
        }
        if(selected.equals("Devil's Kiss")){
            plugin.dk.usePower(player);
        }
        if(selected.equals("Shock Jockey")){
            plugin.sj.usePower(player);
        }
        if(selected.equals("Return To Sender")){
            plugin.rts.usePower(player);
        }
        if(selected.equals("Murder of Crows")){
            plugin.moc.usePower(player);
        }
        if(selected.equals("Possession")){
        	plugin.p.usePower(player);
        }
        if(selected.equals("Undertow")){
            plugin.u.usePower(player);
        }
        if(selected.equals("Old Man Winter")){
            plugin.om.usePower(player);
        }
        if(selected.equals("Peeping Tom")){
            plugin.pt.usePower(player);
        }
        if(selected.equals("Ironsides")){
            plugin.is.usePower(player);
        }
        
		
	}
}
