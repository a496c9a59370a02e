// Stand-in for the Spigot 1.8.8 server: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	ORB_PICKUP, LEVEL_UP, IRONGOLEM_DEATH, NOTE_BASS_GUITAR, ENDERDRAGON_WINGS
}
