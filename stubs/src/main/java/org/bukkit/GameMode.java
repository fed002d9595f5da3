// Stand-in for the Bukkit server API, declared in Bukkit's order.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
