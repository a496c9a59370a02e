// Stand-in for the Spigot 1.8.8 server: shows a player entity to a client, with its profile as it is now.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutNamedEntitySpawn implements Packet<Object> {

	private final int a;
	private final String b;

	public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
		this.a = player.getId();
		this.b = EntityPlayer.describe(player.getProfile());
	}

	@Override
	public String toString() {
		return "NamedEntitySpawn " + a + " " + b;
	}
}
