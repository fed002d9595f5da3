// Stand-in for the Bukkit server API: whoever runs a command; here always a Player.
package org.bukkit.command;

public interface CommandSender {
}
