/*
 * Sets the sender's game mode from one numeric argument, 0 to 3, for holders of system.gm; the
 * console is refused.
 */
package me.lornelor.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§eYTEssentials§7 |§e§cNur Spieler können diesen Befehl nutzen");
			return false;
		}
		Player p = (Player) sender;
		
		if(p.hasPermission("system.gm")) {
		
		GameMode mode = null;
		// Any other argument count or value leaves mode null, so "/gm", "/gm 4" and "/gm 1 2" all
		// get the usage line below.
		if(args.length == 1) {
			switch(args[0]) {
			case "0": mode = GameMode.SURVIVAL; break;
			case "1": mode = GameMode.CREATIVE; break;
			case "2": mode = GameMode.ADVENTURE; break;
			case "3": mode = GameMode.SPECTATOR; break;
			}
		}
		
		if(mode == null) {
			p.sendMessage("§eYTEssentials§7 |§e/gm <0|1|2|3>");
			return false;
		}
		
		p.setGameMode(mode);
		// The mode prints as its enum name, so "/gm 0" reports SURVIVAL.
		p.sendMessage("§eYTEssentials§7 |§7Dein Spielmodus ist jetzt §e" + mode);
		}else {
			p.sendMessage("§cKeine Rechte!");
		}
		
		return false;
	}
	
}
