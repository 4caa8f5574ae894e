package me.EvmeTix.MCVigors.Powers;

import org.bukkit.entity.Player;

public class Main {
	
	me.EvmeTix.MCVigors.Main plugin;
	
	public Main(me.EvmeTix.MCVigors.Main plugin){
		this.plugin = plugin;
	}
	
	public void HarnessThePower(String selected, Player player){

        if(selected.equals("Bucking Bronco")){
        	plugin.bb.useShock(player);
        }
        if(selected.equals("Charge")){
            plugin.c.useShock(player);
        }
        if(selected.equals("Devil's Kiss")){
            plugin.dk.useShock(player);
        }
        if(selected.equals("Shock Jockey")){
            plugin.sj.useShock(player);
        }
        if(selected.equals("Return To Sender")){
            plugin.rts.useShock(player);
        }
        if(selected.equals("Murder of Crows")){
            plugin.moc.useShock(player);
        }
        if(selected.equals("Possession")){
        	plugin.p.useShock(player);
        }
        if(selected.equals("Undertow")){
            plugin.u.useShock(player);
        }
        if(selected.equals("Old Man Winter")){
            plugin.om.useShock(player);
        }
        if(selected.equals("Peeping Tom")){
            plugin.pt.useShock(player);
        }
        if(selected.equals("Ironsides")){
            plugin.is.useShock(player);
        }
        
		
	}
}
