/*
 * Runs /kick <name> <reason...> for players holding system.kick. The target must be online. The
 * words after the name are joined into a reason, and the target is kicked with it. Every online
 * holder of system.ban.benarichtigung is then told.
 */
package me.lornelor.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§eYTEssentials§7 |§e§cNur Spieler können diesen Befehl nutzen");
			return false;
		}
		Player p = (Player) sender;
		
		if(p.hasPermission("system.kick")) {
		
		// At least one reason word is required, so a bare name shows the usage line.
		if(args.length == 0 || args.length == 1) {
			p.sendMessage("§eYTEssentials§7 |§e/kick <Name> <Grund>");
			return false;
		}
		
		String targetName = args[0];
		// Only an online player with this exact name can be kicked.
		if(Bukkit.getPlayerExact(targetName) == null) {
			p.sendMessage("§eYTEssentials§7 |§e§cDieser Spieler ist nicht online");
			return false;
		}
		Player target = Bukkit.getPlayerExact(targetName);
		
		// Each reason word is added with a leading space, so "/kick Steve spam bot" gives " spam
		// bot".
		String grund = "";
		for(int i=1; i<args.length; i++) {       
			grund += (" " + args[i]);
		}
		
		target.kickPlayer("§7Du wurdest gekickt. \n\nGrund: §e" + grund);
		
		for(Player all: Bukkit.getOnlinePlayers()) {
			if(all.hasPermission("system.ban.benarichtigung")) {
				all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat " + target.getDisplayName() + " §7gekickt wegen §e" + grund);
				}
			}
		
		return false;
		}else {
			p.sendMessage("§cKeine Rechte");
		}
		
		return false;
	}
	
	
	
}
