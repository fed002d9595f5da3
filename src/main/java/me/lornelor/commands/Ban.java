/*
 * Runs /ban <player> <id> for players. Ids 1 to 4 record a ban through BanManager and kick the
 * target if online. Ids 5 to 7 record a chat mute and send the target a notice. Each id first asks
 * BanManager whether a ban or mute already exists and only records a new one if not. It then tells
 * every online player holding system.ban.benarichtigung. Any other id, and any argument after the
 * id, is ignored.
 */
package me.lornelor.commands;

import me.lornelor.utils.BanManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban implements  CommandExecutor{

	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and other non-player senders are refused, because the issuer is later used as a
		// Player for permissions and display name.
		if(!(sender instanceof Player)) {
			sender.sendMessage("§eYTEssentials§7 |§e§cNur Spieler können diesen Befehl nutzen");
			return false;
		}
		Player p = (Player) sender;
		
		// system.ban opens the command at all; the ban ids need further permissions below, while
		// the mute ids 5 to 7 need only this one.
		if(p.hasPermission("system.ban")){
			
			// With fewer than two arguments the id list and usage are shown, which also keeps the
			// args[1] reads below in bounds.
			if(args.length == 0 || args.length == 1){
				
				p.sendMessage("§eYTEssentials§7 |§e§e§lBan");
				p.sendMessage("§eYTEssentials§7 |§e§7Clientmods §8- §e1");
				p.sendMessage("§eYTEssentials§7 |§e§7Bugusing §8- §e2");
				p.sendMessage("§eYTEssentials§7 |§e§7Banumgehung §8- §e3");
				p.sendMessage("§eYTEssentials§7 |§e§7Hausverbot §8- §e4");
				p.sendMessage("§eYTEssentials§7 |§e§e§lMute");
				p.sendMessage("§eYTEssentials§7 |§e§7Werbung §8- §e5");
				p.sendMessage("§eYTEssentials§7 |§e§7Verhalten §8- §e6");
				p.sendMessage("§eYTEssentials§7 |§e§7Spamming §8- §e7");
				p.sendMessage("§eYTEssentials§7 |§e§7/ban <Spieler> <BanID>");
				return false;
				
			}
			
			// Holders of system.ban.ban may use ids 1 to 3, and id 4 also needs system.admin.
			if(p.hasPermission("system.ban.ban")){
				
			
			
					// The first argument is taken as the name as typed and is not checked against
					// known or online players, so an offline name is banned too.
					if(args[1].equalsIgnoreCase("1")){
						//Permanent Clientmods
						
						String Ban1 = args[0];
						
						if(!BanManager.isBanned(Ban1)){
						// -1 is the duration passed for the permanent bans (ids 1, 3 and 4),
						// matching the PERMANENT wording in their kick messages.
						BanManager.Ban(Ban1, -1, "CLIENTMODS");
						
						String targetName = args[0];
						
						// The ban is recorded whether or not the target is online; only an online
						// player with this exact name is kicked.
						if(Bukkit.getPlayerExact(targetName) !=null){
							Player target = Bukkit.getPlayerExact(targetName);
							
							target.kickPlayer("§7Du wurdest §ePERMANENT §7gebannt. \n\nGrund: §eCLIENTMODS");
						}
						
						for(Player all: Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("system.ban.benarichtigung")) {
								all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + Ban1 + " §7gebannt wegen §eCLIENTMODS");
							}
						}
						
						}else {
							p.sendMessage("§eYTEssentials§7 |§e§e" + Ban1 + " §7ist schon gebannt");
						}
						
					}
					
					if(args[1].equalsIgnoreCase("2")){
						//Zeitlich Bugusing

						String Ban1 = args[0];
						
						if(!BanManager.isBanned(Ban1)){
						// 10080 is handed to BanManager as the duration for this temporary ban;
						// its unit is set by BanManager.
						BanManager.Ban(Ban1, 10080, "Bugusing");
						
						String targetName = args[0];
						
						if(Bukkit.getPlayerExact(targetName) !=null){
							Player target = Bukkit.getPlayerExact(targetName);
							
							// The remaining time is read after Ban has stored the entry, so the
							// kick text shows the newly stored ban.
							target.kickPlayer("§7Du wurdest §eTEMPORÄR §7gebannt. \n\nGrund: §eBugusing \n§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(Ban1));
					}
						for(Player all: Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("system.ban.benarichtigung")) {
								all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + Ban1+ " §7gebannt wegen §eBugusing");
							}
						}
					}else {
						p.sendMessage("§eYTEssentials§7 |§e§e" + Ban1 + " §7ist schon gebannt");
					}

					}
					
					if(args[1].equalsIgnoreCase("3")){
						//Permanent Banumgehung
						
						String Ban1 = args[0];
						
						if(!BanManager.isBanned(Ban1)){
						BanManager.Ban(Ban1, -1, "Banumgehung");
						
						String targetName = args[0];
						
						if(Bukkit.getPlayerExact(targetName) !=null){
							Player target = Bukkit.getPlayerExact(targetName);
							
							target.kickPlayer("§7Du wurdest §ePERMANENT §7gebannt. \n\nGrund: §eBanumgehung");
						}
						
						for(Player all: Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("system.ban.benarichtigung")) {
								all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + Ban1 + " §7gebannt wegen §eBanumgehung");
							}
						}
					}else {
						p.sendMessage("§eYTEssentials§7 |§e§e" + Ban1 + " §7ist schon gebannt");
					}

					}
					
					// Id 4 is checked only inside this system.admin block.
					if(p.hasPermission("system.admin")) {
						
						if(args[1].equalsIgnoreCase("4")){
							//Permanent Hausverbot

							String Ban1 = args[0];
							
							if(!BanManager.isBanned(Ban1)){
							BanManager.Ban(Ban1, -1, "Hausverbot");
							
							String targetName = args[0];
							
							if(Bukkit.getPlayerExact(targetName) !=null){
								Player target = Bukkit.getPlayerExact(targetName);
								
								target.kickPlayer("§7Du wurdest §ePERMANENT §7gebannt. \n\nGrund: §eHausverbot");
						}
							for(Player all: Bukkit.getOnlinePlayers()) {
								if(all.hasPermission("system.ban.benarichtigung")) {
									all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + Ban1 + " §7gebannt wegen §eHausverbot");
								}
							}
						}else {
							p.sendMessage("§eYTEssentials§7 |§e§e" + Ban1 + " §7ist schon gebannt");
						}
							
						}
					}else if(args[1].equalsIgnoreCase("4")) {
						p.sendMessage("§cKeine Rechte!");
					}
				
			}else if(args[1].matches("[1-4]")) {
				p.sendMessage("§cKeine Rechte!");
			}
			
			
	
			// The mute ids are checked after the ban block and do not depend on system.ban.ban or
			// system.admin.
			if(args[1].equalsIgnoreCase("5")){
				//Zeitlich Werbung mute
				
				String Ban1 = args[0];
				
				// Mutes use the separate chat-ban check, so an existing player ban does not stop a
				// mute and the reverse.
				if(!BanManager.isChatBanned(Ban1)){
				// The durations passed for mutes are 1440 here, 4320 for id 6 and 60 for id 7.
				BanManager.ChatBan(Ban1, 1440, "Werbung");
				
				String targetName = args[0];
				
				if(Bukkit.getPlayerExact(targetName) !=null){
					Player target = Bukkit.getPlayerExact(targetName);
					
					// A muted target stays online and is only messaged, unlike the ban ids, which
					// kick.
					target.sendMessage("§7Du wurdest §eTEMPORÄR §7aus dem Chat gebannt");
					target.sendMessage("§7Grund: §eWerbung" );
					target.sendMessage("§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(Ban1));
				}
				
				for(Player all: Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("system.ban.benarichtigung")) {
						all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + Ban1 + " §7gemutet wegen §eWerbung");
					}
				}
			}else {
				p.sendMessage("§eYTEssentials§7 |§e§e" + Ban1 + " §7ist schon gemutet");
			}
				
			}
			
			if(args[1].equalsIgnoreCase("6")){
				//Zeitlich Verhalten
				
				String Ban1 = args[0];
				
				if(!BanManager.isChatBanned(Ban1)){
				BanManager.ChatBan(Ban1, 4320, "Verhalten");
				
				String targetName = args[0];
				
				if(Bukkit.getPlayerExact(targetName) !=null){
					Player target = Bukkit.getPlayerExact(targetName);
					
					target.sendMessage("§7Du wurdest §eTEMPORÄR §7aus dem Chat gebannt");
					target.sendMessage("§7Grund: §eVerhalten" );
					target.sendMessage("§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(Ban1));
				}
				
				for(Player all: Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("system.ban.benarichtigung")) {
						all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + Ban1 + " §7gemutet wegen §eVerhalten");
					}
				}
			}else {
				p.sendMessage("§eYTEssentials§7 |§e§e" + Ban1 + " §7ist schon gemutet");
			}	
				
			}
			
			if(args[1].equalsIgnoreCase("7")){
				//Zeitlich Spamming
				
				String Ban1 = args[0];
				
				if(!BanManager.isChatBanned(Ban1)){
				BanManager.ChatBan(Ban1, 60, "Spamming");
				
				String targetName = args[0];
				
				if(Bukkit.getPlayerExact(targetName) !=null){
					Player target = Bukkit.getPlayerExact(targetName);
					
					target.sendMessage("§7Du wurdest §eTEMPORÄR §7aus dem Chat gebannt");
					target.sendMessage("§7Grund: §eSpamming" );
					target.sendMessage("§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(Ban1));
				}
				
				for(Player all: Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("system.ban.benarichtigung")) {
						all.sendMessage("§eYTEssentials§7 |§e" + p.getDisplayName() + " §7hat §e" + Ban1 + " §7gemutet wegen §eSpamming");
					}
				}
			}else {
				p.sendMessage("§eYTEssentials§7 |§e§e" + Ban1 + " §7ist schon gemutet");
			}
				
			}
			
		}else {
			p.sendMessage("§cKeine Rechte!");
		}
		

		
		
	
		// Every path returns false, which makes Bukkit also send the command's usage text from the
		// plugin descriptor.
		return false;
	}

	
	
}
