// Stand-in for the Bukkit server API: an online player whose messages are printed on the console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {

	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	private boolean allowFlight;
	private GameMode gameMode;

	public Player(String name) {
		super(name);
	}

	public String getDisplayName() {
		return getName();
	}

	public boolean hasPermission(String node) {
		// Ops pass every node here, unlike Bukkit, where ops lack nodes whose default is false.
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().online.remove(this);
		System.out.println("[" + getName() + " kicked] " + message);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}
}
