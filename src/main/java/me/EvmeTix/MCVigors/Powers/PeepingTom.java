/*
 * Turns the 7 by 7 by 7 cube of blocks around the player into glass, skipping containers and
 * existing glass. When the configured cooldown ends, the saved block states are put back. The
 * per-use previous list is what the restore reads, so each use undoes only the blocks it changed
 * itself.
 */
package me.EvmeTix.MCVigors.Powers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;

public class PeepingTom {
	
	public List<Player> used;
	me.EvmeTix.MCVigors.Main plugin;
	
	public PeepingTom(me.EvmeTix.MCVigors.Main plugin){
		this.plugin = plugin;
		this.used = new ArrayList<Player>();
	}
	
    private List<Block> prevBlock = new ArrayList<Block>();
    private List<Block> glassBlocks = new ArrayList<Block>();
	
	public void usePower(final Player player){
		if(used.contains(player) == false){
			used.add(player);
	        player.sendMessage("You just used Peeping Tom!");

            Location begining = player.getLocation();
            int x = begining.getBlockX();
            int y = begining.getBlockY();
            int z = begining.getBlockZ();

            // A radius of 3 covers offsets -3 to 3 on each axis, so up to 343 blocks change,
            // including the player's own block.
            int radius = 3;
            // This use's own blocks, as they were
            final List<BlockState> previous = new ArrayList<BlockState>();

            for (int i = -radius; i <= radius; i++){
                for (int j = -radius; j <= radius; j++){
                    for (int k = -radius; k <= radius; k++) {
                        // Offsets are added to the block coordinates of the player's position, not
                        // to the exact position.
                        Location newLoc = new Location(player.getWorld(), x+i, y+j, z+k);
                        // A container would lose its contents, and glass may be another use's
                        if(newLoc.getBlock().getState() instanceof InventoryHolder || newLoc.getBlock().getType() == Material.GLASS){
                            continue;
                        }
                        prevBlock.add(newLoc.getBlock());
                        // The state is captured before setType, so it still holds the old type and
                        // data for the restore.
                        previous.add(newLoc.getBlock().getState());
                        newLoc.getBlock().setType(Material.GLASS);
                        glassBlocks.add(newLoc.getBlock());
                    }
                }
            }
           
            final int temp = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable(){
				
				@Override
				public void run() {

				}
				
			}, 2, 2);
            
            // The glass stays for the whole cooldown: with "Cooldown" set to 6, the blocks come
            // back after 120 ticks.
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
	
				@Override
				public void run() {
                    Bukkit.getScheduler().cancelTask(temp);
					used.remove(player);
					player.sendMessage("You are now able to use Peeping Tom again");
					for(BlockState old : previous){
						// update(true) forces the saved type back even though the block is now
						// glass. States are restored in the order they were captured.
						old.update(true);
					}
						
				}
				
			}, 20L * plugin.getConfig().getInt("Cooldown"));
			}
			else{
				player.sendMessage("Sorry, you have to wait to use this again");
			}
		
	}
	
}
