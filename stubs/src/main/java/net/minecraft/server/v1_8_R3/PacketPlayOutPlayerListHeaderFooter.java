// Stand-in for the Spigot 1.8.8 server: the tab list header (field a) and footer (field b), set by reflection.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet<Object> {

	private IChatBaseComponent a;
	private IChatBaseComponent b;

	@Override
	public String toString() {
		return "PlayerListHeaderFooter header=" + a + " footer=" + b;
	}
}
