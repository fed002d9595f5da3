/*
 * Keeps ban and chat-ban records per player in a YAML file under GebannteSpieler.<uuid>, with the
 * flags Gebannt and ChatBan, an end time Ende in epoch milliseconds (-1 for permanent) and a
 * reason Grund. Every method turns the name into a key with UUIDFetcher.getUUID and works on one
 * shared configuration, and each writer saves the whole file. The readers return only stored
 * values, so callers check expiry by comparing getEnde with the clock, as ChatBan does.
 */
package me.lornelor.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class BanManager {

    static File file = new File("plugins//System//bans.yml");
    /**
     * Loaded once when the class initializes, so edits made to bans.yml by anything else while it
     * runs are not seen, and the next save overwrites them.
     */
    static YamlConfiguration cfg = YamlConfiguration.loadConfiguration( file );

    /**
     * Clears both flags but keeps Ende and Grund; Unban also moves Ende into the past.
     */
    public static void resetUnbanBoolean(String Name) {
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", false );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", false );
        try {
            cfg.save( file );
        } catch (IOException e) {
            // A failed save is only printed, and the change stays in memory until a later save
            // succeeds.
            e.printStackTrace();
        }
    }

    public static void Unban(String Name) {
        long current = System.currentTimeMillis();
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", false );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", false );
        // One millisecond before now, so a check of the form Ende > now treats the entry as
        // expired; -1 would instead mean permanent.
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende", current - 1 );
        try {
            cfg.save( file );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void ChatBan(String Name, long minuten, String Grund) {
        long current = System.currentTimeMillis();
        // A ban still in force stays as it is, end and reason included; the player can't chat while banned.
        if(isBanned(Name) && (getEnde(Name) == -1 || getEnde(Name) > current)) {
            return;
        }
        // Minutes to milliseconds, e.g. 30 gives now + 1,800,000; -1 is the permanent marker and
        // is replaced below.
        long end = current + minuten * 60000;
        if(minuten == -1) {
            end = -1;
        }
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", false );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", true );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende", end );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Grund", Grund );
        try {
            cfg.save( file );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void Ban(String Name, long minuten, String Grund) {
        long current = System.currentTimeMillis();
        long end = current + minuten * 60000;
        if(minuten == -1) {
            end = -1;
        }
        // A full ban clears ChatBan, and ChatBan only runs when no ban is in force, so each entry
        // holds only one kind of ban at a time.
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", true );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", false );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende", end );
        cfg.set( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Grund", Grund );
        try {
            cfg.save( file );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isBanned(String Name) {
        // Reads only the flag, not Ende, so an expired ban still counts until Unban or
        // resetUnbanBoolean clears it; a missing entry gives false.
        if(cfg.getBoolean( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt" )) {
            return true;
        } else return false;
    }

    public static boolean isChatBanned(String Name) {
        if(cfg.getBoolean( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan")) {
            return true;
        } else return false;
    }

    public static Long getEnde(String Name) {
        // When no Ende is stored, getLong returns 0, not -1.
        return cfg.getLong( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende");
    }

    public static String getGrund(String Name) {
        // Returns null when no reason is stored.
        return (String) cfg.get( "GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Grund");
    }

    public static String getVerbleibendeZeit(String Name) {
        long ende = getEnde(Name);
        long minuten = 0;
        long sekunden = 0;
        long stunden = 0;
        long tage = 0;
        long aktuelleZeit = System.currentTimeMillis();
        if(ende == -1) {
            return "§ePERMANENT";
        } else {
            // Negative once the end has passed or when no Ende is stored (0); then every loop is
            // skipped and all units show 0.
            long verbleibendeZeit = ende - aktuelleZeit;
            // 1 Sekunde = 1.000ms
            // 1 Minute = 60.000ms
            // 1 Stunde = 3.600.000ms
            // 1 Tag = 86.400.000ms
            while (verbleibendeZeit >= 1000) {
                verbleibendeZeit -= 1000;
                sekunden++;
            }
            // Example: 90,061,000 ms left gives 90,061 seconds, then 1,501 minutes and 1 second,
            // then 25 hours and 1 minute, then 1 day and 1 hour.
            while(sekunden >= 60) {
                sekunden -= 60;
                minuten++;
            }
            while(minuten >= 60) {
                minuten -= 60;
                stunden++;
            }
            while(stunden >= 24) {
                stunden -= 24;
                tage++;
            }
            return "§e" + tage + " §6Tag(e) §e" + stunden + " §6Stunde(n) §e" + minuten + " §6Minute(n) §e" + sekunden + " §6Sekunde(n)";
        }

    }

}
