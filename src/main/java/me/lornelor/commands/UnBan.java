/*
 * Runs /unban <name> for players holding system.unban. If BanManager reports either a ban or a
 * chat mute for the name, it calls a single Unban and tells the issuer and every online holder of
 * system.ban.benarichtigung. If it reports neither, the issuer hears the player is not banned.
 */
package me.lornelor.commands;

import me.lornelor.utils.BanManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnBan implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§eYTEssentials§7 |§e§cNur Spieler können diesen Befehl nutzen");
			return false;
		}
		Player p = (Player) sender;
		
		if(p.hasPermission("system.unban")) {
		// Exactly one argument is accepted, and any other count shows the usage line.
		if(args.length == 1) {
			
			String targetName = args[0];
			// The non-short-circuit | always runs both lookups, and the name passes if either one
			// is true.
			if(BanManager.isBanned(targetName)|BanManager.isChatBanned(targetName)){	
				
				// One Unban call serves both the ban and the mute case, and the message names both
				// results.
				BanManager.Unban(targetName);
			
				p.sendMessage("§eYTEssentials§7 |§e§e" + targetName + " §7wurde entbannt/entmutet");
					for(Player all: Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("system.ban.benarichtigung")) {
							all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + targetName + " §7entbannt/entmutet");
						}
					}
				
			}else {
				p.sendMessage("§eYTEssentials§7 |§e§cDieser Spieler ist nicht gebannt");
				}
			
		}else {
			p.sendMessage("§eYTEssentials§7 |§e/unban <Name>");
			}
		}else {
			p.sendMessage("§cKeine Rechte");
		}
		
		return false;
	}

}
