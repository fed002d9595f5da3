// Stand-in for the Bukkit server API: a command from plugin.yml and the executor that runs it.
package org.bukkit.command;

public class Command {

	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
