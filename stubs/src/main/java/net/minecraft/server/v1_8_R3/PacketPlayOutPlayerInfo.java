// Stand-in for the Spigot 1.8.8 server: adds players to or removes them from a client's tab list, with their profiles as they are now.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PacketPlayOutPlayerInfo implements Packet<Object> {

	public enum EnumPlayerInfoAction {
		ADD_PLAYER, REMOVE_PLAYER
	}

	private final EnumPlayerInfoAction a;
	private final List<String> b = new ArrayList<>();

	public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
		this.a = action;
		for (EntityPlayer player : players) {
			b.add(EntityPlayer.describe(player.getProfile()));
		}
	}

	@Override
	public String toString() {
		return "PlayerInfo " + a + " " + b;
	}
}
