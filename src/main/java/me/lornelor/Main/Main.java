/*
 * Plugin entry point: on enable it registers a chat listener, stores the enable time as epoch
 * milliseconds in a public static field, runs the database connect step and binds the gm, Fly,
 * ban, kick and unban commands to their executors.
 */
package me.lornelor.Main;

import me.lornelor.commands.Ban;
import me.lornelor.commands.Fly;
import me.lornelor.commands.Gamemode;
import me.lornelor.commands.Kick;
import me.lornelor.commands.UnBan;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main system;

	public static long serverStart;

	public void onEnable() {
		
		this.getServer().getPluginManager().registerEvents(new ChatListener(), this);
		serverStart = System.currentTimeMillis();
		MySQLConnect();
		Commands();
	}

	private void MySQLConnect() {

	}

	public static Main getInstance() {
		return system;
	}

	private void Commands() {
		// getCommand returns null for a name the plugin descriptor does not declare, so each name
		// here must match a declared command or this setup call throws.
		getCommand("gm").setExecutor(new Gamemode());
		getCommand("Fly").setExecutor(new Fly());
		getCommand("ban").setExecutor(new Ban());
		getCommand("kick").setExecutor(new Kick());
		getCommand("unban").setExecutor(new UnBan());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Only commands without their own executor reach this method, and it handles none of them.
		return false;
	}

}
