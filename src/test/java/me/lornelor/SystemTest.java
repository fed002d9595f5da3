/*
 * Drives the plug-in end to end. One Server, started once for the class, takes console lines for
 * joins, chat and commands, and each test asserts on the text printed. run captures System.out
 * while its lines execute, so kicks, refusals and replies are checked as strings. Ban state lives
 * on across tests because bans.yml is cleared only at class start, so each test uses its own
 * player names, while Mod, made an operator in start, issues the commands.
 */
package me.lornelor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import me.lornelor.utils.BanManager;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs console lines through the stand-in server that loads the plug-in from plugin.yml. */
public class SystemTest {

	static Server server;

	@BeforeClass
	public static void start() throws Exception {
		// The file is removed before the server starts, so results do not depend on a file left by
		// an earlier run.
		new File("plugins/System/bans.yml").delete();
		server = Server.start();
		// As an operator, Mod passes every hasPermission check in the later tests.
		run("join Mod", "op Mod");
	}

	static final String CONSOLE_REFUSED = "[CONSOLE] §eYTEssentials§7 |§e§cNur Spieler können diesen Befehl nutzen";

	static String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-8 here and when decoding keeps the § signs and umlauts in the asserted messages
		// intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			for(String line : lines) {
				server.console(line);
			}
		} finally {
			// This is restored in finally, so a line that throws does not leave System.out
			// captured for later tests.
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void permanentBanKicksAndRefusesLogin() throws Exception {
		// Reason 1 must show as CLIENTMODS with a PERMANENT time. The repeated bans must answer
		// that Tom is already banned, and his later join must be refused with the same reason.
		String out = run("join Tom", "Mod /ban Tom 1", "Mod /ban Tom 5", "join Tom", "Mod /ban Tom 1", "console /ban Tom 1");
		assertTrue(out.contains("[Tom kicked] §7Du wurdest §ePERMANENT §7gebannt."));
		assertTrue(out.contains("[Mod] §eYTEssentials§7 |§eMod §7hat §eTom §7gebannt wegen §eCLIENTMODS"));
		// The doubled §e comes from the listener's own §e followed by a remaining-time text that
		// itself starts with §e.
		assertTrue(out.contains("[Tom refused] §7Du bist gebannt. \n\nGrund: §eCLIENTMODS \n§7verbleibende Zeit: §e§ePERMANENT"));
		assertTrue(out.contains("Tom §7ist schon gebannt"));
		assertTrue(out.contains(CONSOLE_REFUSED));
		// The kick took Tom off the online list, and the refused join never added him back.
		assertNull(Bukkit.getPlayerExact("Tom"));
	}

	@Test
	public void temporaryBanLiftsOnceItsEndHasPassed() throws Exception {
		assertTrue(run("Mod /ban Ann 2", "join Ann").contains("[Ann refused] §7Du bist gebannt. \n\nGrund: §eBugusing \n§7verbleibende Zeit: §e§e6 §6Tag(e) §e23 §6Stunde(n)"));
		// Calling BanManager directly with -2 replaces the ban with one the test expects to be
		// over already, so the join below must take the expiry path in ChatListener.
		BanManager.Ban("Ann", -2, "Bugusing");
		String out = run("Mod /ban Ann 7", "join Ann", "Ann hallo");
		assertFalse(out.contains("refused"));
		assertFalse(out.contains("<Ann> hallo"));
		assertNotNull(Bukkit.getPlayerExact("Ann"));
		assertFalse(BanManager.isBanned("Ann"));
	}

	@Test
	public void muteBlocksChatUntilUnbanOrItsEnd() throws Exception {
		// Reason 5 must give a temporary chat ban for Werbung, and the later "/ban Max 6" must
		// answer that Max is already muted.
		String out = run("join Max", "Mod /ban Max 5", "Max hallo", "Mod /ban Max 6");
		assertTrue(out.contains("[Max] §7Du wurdest §eTEMPORÄR §7aus dem Chat gebannt"));
		// Each sendMessage prints its own line, so onChat's three messages must appear in order,
		// joined by newlines.
		assertTrue(out.contains("[Max] §7Du bist aus dem Chat gebannt\n[Max] §7Grund: §eWerbung\n[Max] §7verbleibende Zeit: §e§e0 §6Tag(e) §e23 §6Stunde(n)"));
		assertFalse(out.contains("<Max> hallo"));
		assertTrue(out.contains("Max §7ist schon gemutet"));
		// After /unban, Max's chat must reach the online players again, which shows up as Mod's
		// copy of the line.
		out = run("Mod /unban Max", "Max wieder da");
		assertTrue(out.contains("Max §7wurde entbannt/entmutet"));
		assertTrue(out.contains("[Mod] <Max> wieder da"));
		// A chat ban set with -2 is expected to have ended already, so the next chat line takes
		// onChat's expiry path and isChatBanned must read false afterwards.
		BanManager.ChatBan("Max", -2, "Spamming");
		assertTrue(run("Max frei").contains("[Mod] <Max> frei"));
		assertFalse(BanManager.isChatBanned("Max"));
	}

	@Test
	public void unbanNeedsABannedPlayer() throws Exception {
		assertTrue(run("Mod /unban Eva").contains("[Mod] §eYTEssentials§7 |§e§cDieser Spieler ist nicht gebannt"));
		assertTrue(run("Mod /unban").contains("[Mod] §eYTEssentials§7 |§e/unban <Name>"));
		assertTrue(run("console /unban Eva").contains(CONSOLE_REFUSED));
	}

	@Test
	public void kickNeedsAnOnlineTarget() throws Exception {
		// The first /kick takes Kim offline, so the second finds her not online, and the /kick
		// without a reason gets the usage line.
		String out = run("join Kim", "Mod /kick Kim Spam im Chat", "Mod /kick Kim Spam", "Mod /kick Kim", "console /kick Kim");
		assertTrue(out.contains("[Kim kicked] §7Du wurdest gekickt. \n\nGrund: §e Spam im Chat"));
		assertNull(Bukkit.getPlayerExact("Kim"));
		assertTrue(out.contains("[Mod] §eYTEssentials§7 |§e§cDieser Spieler ist nicht online"));
		assertTrue(out.contains("[Mod] §eYTEssentials§7 |§e/kick <Name> <Grund>"));
		assertTrue(out.contains(CONSOLE_REFUSED));
	}

	@Test
	public void gamemodeMapsEachNumber() throws Exception {
		String out = run("console /gm 1", "Mod /gm 0", "Mod /gm 1", "Mod /gm 2", "Mod /gm 3", "Mod /gm 4", "Mod /gm");
		// startsWith and endsWith fix the order: 0 to 3 map to SURVIVAL, CREATIVE, ADVENTURE and
		// SPECTATOR, then "/gm 4" and a bare "/gm" each print the usage line.
		assertTrue(out.startsWith(CONSOLE_REFUSED + "\n[Mod] §eYTEssentials§7 |§7Dein Spielmodus ist jetzt §eSURVIVAL\n[Mod] §eYTEssentials§7 |§7Dein Spielmodus ist jetzt §eCREATIVE\n[Mod] §eYTEssentials§7 |§7Dein Spielmodus ist jetzt §eADVENTURE\n[Mod] §eYTEssentials§7 |§7Dein Spielmodus ist jetzt §eSPECTATOR\n"));
		assertTrue(out.endsWith("[Mod] §eYTEssentials§7 |§e/gm <0|1|2|3>\n[Mod] §eYTEssentials§7 |§e/gm <0|1|2|3>\n"));
	}

	@Test
	public void flyToggles() throws Exception {
		// equals checks the whole output: the first /fly turns flight on from its default of off,
		// and the second turns it off again.
		assertTrue(run("console /fly", "Mod /fly", "Mod /fly").equals(CONSOLE_REFUSED + "\n[Mod] §eYTEssentials§7 |§7Fliegen ist jetzt §ean\n[Mod] §eYTEssentials§7 |§7Fliegen ist jetzt §eaus\n"));
	}

	@Test
	public void commandsNeedTheirPermission() throws Exception {
		// Pia is never made an operator, so both commands refuse her, and equals proves nothing
		// else is printed.
		assertTrue(run("Pia /gm 1", "Pia /fly").equals("[Pia] §cKeine Rechte!\n[Pia] §cKeine Rechte!\n"));
		assertTrue(run("Pia /ban Udo 1").contains("[Pia] §cKeine Rechte!"));
		// Holding system.ban alone is expected not to be enough for /ban, so Udo must stay
		// unbanned.
		assertTrue(run("perm Pia system.ban", "Pia /ban Udo 1").contains("[Pia] §cKeine Rechte!"));
		assertFalse(BanManager.isBanned("Udo"));
	}

}
