/*
 * Toggles flight for a player holding system.fly and tells them the new state; the console is
 * refused.
 */
package me.lornelor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§eYTEssentials§7 |§e§cNur Spieler können diesen Befehl nutzen");
			return false;
		}
		Player p = (Player) sender;
		
		if(p.hasPermission("system.fly")) {
			p.setAllowFlight(!p.getAllowFlight());
			// getAllowFlight is read after the toggle, so a player who could not fly is told "an".
			p.sendMessage("§eYTEssentials§7 |§7Fliegen ist jetzt §e" + (p.getAllowFlight() ? "an" : "aus"));
		}else {
			p.sendMessage("§cKeine Rechte!");
		}
		
		return false;
	}
	
}
