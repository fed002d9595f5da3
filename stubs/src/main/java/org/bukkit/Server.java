// Stand-in for the Bukkit server API, not a Minecraft server: it loads the plug-in named in plugin.yml
// and plays its players from console lines (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final List<Player> online = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private final CommandSender consoleSender = message -> System.out.println("[CONSOLE] " + message);

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null;) {
			server.console(line);
		}
	}

	@SuppressWarnings("unchecked")
	public static Server start() throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for(String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			server.commands.put(name.toLowerCase(), new Command());
		}
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.onEnable();
		return server;
	}

	/** Runs one console line: join NAME, op NAME, perm NAME NODE, NAME /command args, console /command args, or NAME text. */
	public void console(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words.length < 2) {
			return;
		}
		if(words[0].equals("join")) {
			Player player = player(words[1]);
			PlayerLoginEvent event = new PlayerLoginEvent(player);
			pluginManager.callEvent(event);
			if(event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
				online.add(player);
			} else {
				System.out.println("[" + player.getName() + " refused] " + event.getKickMessage());
			}
		} else if(words[0].equals("op")) {
			player(words[1]).op = true;
		} else if(words[0].equals("perm")) {
			player(words[1]).permissions.add(words[2]);
		} else if(words[1].startsWith("/")) {
			String label = words[1].substring(1);
			Command command = getPluginCommand(label);
			CommandExecutor executor = command.executor != null ? command.executor : plugin;
			// The boolean from onCommand is dropped and no plugin.yml permission is checked first,
			// unlike Bukkit, which tests the command's permission and prints its usage when the
			// executor returns false.
			executor.onCommand(words[0].equals("console") ? consoleSender : player(words[0]), command, label, Arrays.copyOfRange(words, 2, words.length));
		} else {
			String text = line.trim().substring(words[0].length()).trim();
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(words[0]));
			// The chat event fires on the calling thread here, unlike Bukkit, which usually fires
			// AsyncPlayerChatEvent off the main server thread.
			pluginManager.callEvent(event);
			if(!event.isCancelled()) {
				for(Player all : online) {
					all.sendMessage("<" + words[0] + "> " + text);
				}
			}
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
