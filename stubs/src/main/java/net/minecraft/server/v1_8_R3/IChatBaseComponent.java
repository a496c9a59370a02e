// Stand-in for the Spigot 1.8.8 server: a chat component.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
