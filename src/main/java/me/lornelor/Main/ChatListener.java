/*
 * Enforces the bans BanManager stores at two points. A banned player's login is refused with the
 * reason and remaining time, and a chat-banned player's message is cancelled with the same details
 * sent back to them. Both checks first ask abgelaufen, and when the end has passed they call
 * resetUnbanBoolean and let the action through.
 */
package me.lornelor.Main;

import me.lornelor.utils.BanManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class ChatListener implements Listener {

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		String name = e.getPlayer().getName();
		
		if(BanManager.isBanned(name)) {
			if(abgelaufen(name)) {
				BanManager.resetUnbanBoolean(name);
				return;
			}
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§7Du bist gebannt. \n\nGrund: §e" + BanManager.getGrund(name) + " \n§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(name));
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();
		
		if(BanManager.isChatBanned(name)) {
			if(abgelaufen(name)) {
				BanManager.resetUnbanBoolean(name);
				return;
			}
			e.setCancelled(true);
			p.sendMessage("§7Du bist aus dem Chat gebannt");
			p.sendMessage("§7Grund: §e" + BanManager.getGrund(name));
			p.sendMessage("§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(name));
		}
	}

	private boolean abgelaufen(String name) {
		long ende = BanManager.getEnde(name);
		// An end of -1 never expires, while an end of 1000 counts as expired once the clock reads
		// 1001 but not at 1000.
		return ende != -1 && ende < System.currentTimeMillis();
	}

}
