/*
 * A tree of plain objects with public mutable fields and defaults set in their initializers,
 * holding every setting of the mod. The config screen and the commands read and change these
 * fields in place through ConfigManager.config, then call ConfigManager.save.
 */
package nordenix.fabrichub.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModConfig {
    public HubConfig hub = new HubConfig();
    public GameplayConfig gameplay = new GameplayConfig();
    public NavigatorConfig navigator = new NavigatorConfig();
    public HubItemsConfig hubItems = new HubItemsConfig();
    public AuthConfig auth = new AuthConfig();
    public TeleportConfig teleport = new TeleportConfig();
    public ResourcePackConfig resourcePack = new ResourcePackConfig();
    public MessagesConfig messages = new MessagesConfig();

    public static class ResourcePackConfig {
        public boolean enabled = false;
        /**
         * The pack is disabled by default with an empty url and hash, so turning it on without
         * filling both leaves blank values.
         */
        public String url = "";
        public String hash = "";
        public boolean required = false;
        public String promptMessage = "Please accept the resource pack for the best experience!";
    }

    public static class HubConfig {
        public String world = "minecraft:overworld";
        public double x = 0;
        public double y = 100;
        public double z = 0;
        public float yaw = 0;
        public float pitch = 0;
        /**
         * /sethubradius only writes values of 1 or more here, but this default or a hand-edited
         * value is not checked.
         */
        public int radius = 100;
        public boolean teleportOnJoin = true;
        // Void TP settings
        public boolean voidTpEnabled = true;
        public double voidTpY = 0;
    }

    public static class GameplayConfig {
        public boolean doubleJumpEnabled = true;
        public int doubleJumpCooldown = 20;
        public boolean disableDamage = true;
        public boolean noHunger = true;
        public boolean protectWorld = true;
        public boolean disableDrops = true;
        public boolean disablePickups = true;
        public boolean rideablePlayers = true;
        public boolean silkTouchSpawners = true;
        public boolean mobsDropHeads = true;
    }

    public static class NavigatorConfig {
        public boolean enabled = true;
        public String title = "Server Navigator";
        /**
         * Items are keyed by an id string, and the constructor below adds four, so a new
         * NavigatorConfig holds survival, lobby, creative and back at slots 11, 13, 15 and 26.
         */
        public Map<String, NavigatorItem> items = new HashMap<>();

        public NavigatorConfig() {
            items.put("survival", new NavigatorItem("Survival", "grass_block",
                    List.of("Click to join Survival"), "server survival", 11));
            items.put("lobby", new NavigatorItem("Lobby", "nether_star",
                    List.of("Click to return to Lobby"), "hub", 13));
            items.put("creative", new NavigatorItem("Creative", "diamond_block",
                    List.of("Click to join Creative"), "server creative", 15));
            items.put("back", new NavigatorItem("Return", "recovery_compass",
                    List.of("Return to previous location"), "back", 26));
        }
    }

    public static class NavigatorItem {
        public String name = "Server";
        public String material = "stone";
        public List<String> lore = new ArrayList<>();
        public String command = "";
        public int slot = 0;

        public NavigatorItem() {
        }

        public NavigatorItem(String name, String material, List<String> lore, String command, int slot) {
            this.name = name;
            this.material = material;
            // The given list is stored as is; the defaults pass List.of, which can't be changed in
            // place, unlike the ArrayList default.
            this.lore = lore;
            this.command = command;
            this.slot = slot;
        }
    }

    public static class HubItemsConfig {
        public boolean giveOnJoin = true;
        /**
         * Three slot indices, 0, 8 and 4 by default; nothing here keeps them different from each
         * other.
         */
        public int navigatorSlot = 0;
        public int visibilitySlot = 8;
        public int cosmeticsSlot = 4;
    }

    public static class AuthConfig {
        public boolean enabled = true;
        public int minPasswordLength = 8;
        public int maxLoginAttempts = 3;
    }

    public static class TeleportConfig {
        public boolean rateLimitEnabled = true;
        /**
         * With rate limiting on, at most this many players per tick by default; the queue delay
         * below is also counted in ticks.
         */
        public int maxPlayersPerTick = 3;
        public boolean queueEnabled = true;
        public int queueTickDelay = 1;

        // Fallback order toggles
        public boolean useLastLocation = true;
        public boolean useHubSpawn = true;
        public boolean useServerSpawn = false;
        public boolean fallbackToWorldSpawn = true;
    }

    public static class MessagesConfig {
        /**
         * Templates use a %player% token and &-prefixed codes, while HubCommands writes its
         * messages with § codes directly.
         */
        public String joinMessage = "&e%player% joined the hub!";
        public String quitMessage = "&e%player% left the hub!";
        public String authLogin = "&aSuccessfully logged in!";
        public String authRegister = "&aSuccessfully registered!";
        public String authFailed = "&cIncorrect password!";
        public String authFrozen = "&cPlease /login or /register to move!";
        public String queueMessage = "&eYou are in queue for teleportation...";
    }
}
