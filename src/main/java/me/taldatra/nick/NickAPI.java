/*
 * Replaces a player's skin with the skin of another account name. The texture properties are
 * fetched for that name and copied into the player's own profile. Every online client is then told
 * to drop the player and, five ticks later, to re-add and respawn them so the new textures load.
 * The player is also killed and respawned. The location saved in the shared map before death is
 * used to teleport them back, and the hotbar items are handed out again.
 */
package me.taldatra.nick;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import me.taldatra.Main;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class NickAPI {
	
	/**
	 * Shared static map from each player to where they stood before the forced death. changeSkin
	 * writes the entries and its delayed task reads them, and nothing in this class removes them.
	 */
	public static HashMap<CraftPlayer, Location> loc = new HashMap<CraftPlayer, Location>();
	
	public static void changeSkin(CraftPlayer cp, String Skinname) {
    	String prefix = Main.instance.getConfig().getString("Prefix");
        // Config colour codes use '&', and replacing them with '§' turns them into chat
        // formatting.
        prefix = prefix.replace("&", "§");
        		
        		GameProfile skingp;
        		try {
					skingp = GameProfileBuilder.fetch(UUIDFetcher.getUUID(Skinname));
				} catch (IOException e) {
					cp.sendMessage("§7Der Skin konnte nicht geladen werden!");
					return;
				}
                Collection<Property> props = skingp.getProperties().get("textures");
                // The old textures are removed first, so the profile ends up holding only the
                // fetched ones rather than both.
                cp.getProfile().getProperties().removeAll("textures");
                cp.getProfile().getProperties().putAll("textures", props);
                
                cp.sendMessage(prefix + "§7Du hast deinen §2Skin §7zu §6" + Skinname + " §7geändert");
                
				PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(new int[]{cp.getEntityId()});
				PacketPlayOutPlayerInfo tabremove = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, new EntityPlayer[]{cp.getHandle()});
				
				// Kill and respawn the player so the new skin is applied for themselves
				loc.put(cp, cp.getLocation());
            	cp.getInventory().clear();
            	cp.setHealth(0);
            	cp.spigot().respawn();
                    	
            	// The task runs 5 ticks later, after the destroy and remove packets sent at the
            	// end of this method have gone out to every client.
            	new BukkitRunnable() {
            		
            		@Override
					public void run() {
                    	cp.teleport(loc.get(cp));
                    	cp.spigot().respawn();
                   
                    	PacketPlayOutPlayerInfo tabadd = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, new EntityPlayer[] { cp.getHandle()});
                    	PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(cp.getHandle());
                    	
                    	if(cp.hasPermission(Main.instance.getConfig().getString("Permission.Nicker"))) {
                    	cp.getInventory().setItem(1, Main.createItem(Material.NAME_TAG, 1, 0, "§2Nicker"));
                    	}
                    	cp.getInventory().setItem(4, Main.createItem(Material.COMPASS, 1, 0, "§cNavigator"));
                    	cp.getInventory().setItem(7, Main.createItem(Material.BREWING_STAND_ITEM, 1, 0, "§6Verstecker"));
                    	
                    	// ADD_PLAYER goes to every client, the player's own included. The spawn
                    	// packet below skips the player, matched by name.
                    	sendPacket(tabadd);
                    	
                    	for(Player all : Bukkit.getOnlinePlayers()) {
                    		if(!all.getName().equals(cp.getName())) {
        	                	((CraftPlayer)all).getHandle().playerConnection.sendPacket(spawn);
                    		}
                    	}
					}
                	
                }.runTaskLater(Main.instance, 5);
                	
              // These are sent right away, before the delayed task, so clients drop the old entity
              // and list entry before the re-add arrives.
              sendPacket(destroy);
              sendPacket(tabremove);
    }
	
	public static void sendPacket(Packet<?> packet) {
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			((CraftPlayer)all).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
