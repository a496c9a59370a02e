/*
 * Builds a player-list header and footer packet from two strings and sends it to one player's
 * connection. The two text components are written into the packet's private fields by reflection
 * before sending.
 */
package me.taldatra.event;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ChatMessage;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabHF {
	
	public static void sendTab(Player player, String head, String foot) {
		IChatBaseComponent tabtitle = new ChatMessage(head);
		IChatBaseComponent tabfoot = new ChatMessage(foot);
		
		PacketPlayOutPlayerListHeaderFooter tablist = new PacketPlayOutPlayerListHeaderFooter();
		
		// The packet has no setters; header is field "a", footer is field "b"
		try {
			Field field = tablist.getClass().getDeclaredField("a");
			field.setAccessible(true);
			field.set(tablist, tabtitle);
			field.setAccessible(false);
			Field field2 = tablist.getClass().getDeclaredField("b");
			field2.setAccessible(true);
			field2.set(tablist, tabfoot);
			field2.setAccessible(false);
		} catch (Exception e) {
			// A reflection failure is only printed, and the packet is still sent below with
			// whichever fields were set.
			e.printStackTrace();
		}
		
		// The cast needs a CraftBukkit player. Only this player's client receives the packet.
		CraftPlayer cp = (CraftPlayer) player;
		cp.getHandle().playerConnection.sendPacket(tablist);
		
		
	}

}
