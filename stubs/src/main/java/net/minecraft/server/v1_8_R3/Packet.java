// Stand-in for the Spigot 1.8.8 server: a packet to a client; the stand-in prints what it holds.
package net.minecraft.server.v1_8_R3;

public interface Packet<T> {
}
