// Stand-in for the Spigot 1.8.8 server: removes entities from a client's world.
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet<Object> {

	private final int[] a;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.a = ids;
	}

	@Override
	public String toString() {
		return "EntityDestroy " + Arrays.toString(a);
	}
}
