/*
 * Turns a player name into the UUID of Bukkit's OfflinePlayer for that name.
 */
package me.lornelor.utils;

import java.util.UUID;

import org.bukkit.Bukkit;

public class UUIDFetcher {

	public static UUID getUUID(String Name) {
		return Bukkit.getOfflinePlayer(Name).getUniqueId();
	}

}
