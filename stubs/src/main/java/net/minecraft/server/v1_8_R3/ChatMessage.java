// Stand-in for the Spigot 1.8.8 server: a chat component made from its text.
package net.minecraft.server.v1_8_R3;

public class ChatMessage implements IChatBaseComponent {

	private final String text;

	public ChatMessage(String text, Object... args) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text.replace("\n", "\\n");
	}
}
