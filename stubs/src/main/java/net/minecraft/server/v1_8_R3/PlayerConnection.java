// Stand-in for the Spigot 1.8.8 server: a player's connection; a sent packet is printed for that player.
package net.minecraft.server.v1_8_R3;

import java.util.function.Consumer;

public class PlayerConnection {

	private final Consumer<String> client;

	public PlayerConnection(Consumer<String> client) {
		this.client = client;
	}

	public void sendPacket(Packet<?> packet) {
		client.accept("packet: " + packet);
	}
}
