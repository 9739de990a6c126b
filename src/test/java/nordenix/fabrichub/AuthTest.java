/*
 * Drives registration and login by having players join and type commands, then reads the chat
 * lines in player.messages, the effects map, AuthManager's flags and the accounts file under
 * config/. HubTestBase removes all players and restores the default config after each test. It
 * does not clear the accounts file, so a name registered in one test stays registered in later
 * ones.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import nordenix.fabrichub.auth.AuthManager;
import nordenix.fabrichub.auth.AuthStorage;
import nordenix.fabrichub.config.ConfigManager;

class AuthTest extends HubTestBase {
    @Test
    void registerStoresASaltedHashAndLogsIn() {
        class_3222 player = server.join("ava");
        // The command form is register, a username, the password and its confirmation. Here the
        // username's case differs from the joined name "ava".
        player.command("register Ava secret123 secret123");
        assertTrue(AuthManager.isAuthenticated(player));
        assertTrue(player.effects.isEmpty());
        assertEquals("§aSuccessfully registered!", last(player));
        // The file must hold the username as typed and a salt field, but never the password text
        // itself.
        String auth = read("quillans-fabric-hub-auth.json");
        assertTrue(auth.contains("\"username\": \"Ava\"") && auth.contains("\"salt\""));
        assertFalse(auth.contains("secret123"));
    }

    @Test
    void registerRefusals() {
        class_3222 player = server.join("ben");
        player.command("register ben secret123 secret124");
        assertEquals("§cPasswords do not match!", last(player));
        player.command("register ben short short");
        assertEquals("§cPassword must be at least 8 characters!", last(player));
        // loggedIn registers "bea" first, and the test expects the later register of BEA to be
        // refused as a possibly taken name.
        loggedIn("bea");
        player.command("register BEA secret123 secret123");
        assertEquals("§cRegistration failed. Username might be taken.", last(player));
        // The first of these two identical commands succeeds, and only the repeat gives the
        // already-registered message.
        player.command("register ben secret123 secret123");
        player.command("register ben secret123 secret123");
        assertEquals("§cYou are already registered! Use /login.", last(player));
    }

    @Test
    void loginAndItsRefusals() {
        class_3222 stranger = server.join("cal");
        stranger.command("login password1");
        assertEquals("§cYou are not registered! Use /register.", last(stranger));

        // Leaving right after loggedIn leaves an account that exists with no logged-in session, so
        // the next join has to use login.
        server.leave(loggedIn("cleo"));
        class_3222 player = server.join("cleo");
        player.command("login wrongpass");
        assertEquals("§cIncorrect password!", last(player));
        // A wrong password keeps the player frozen. The right one both authenticates and unfreezes
        // in a single command.
        assertTrue(AuthManager.isFrozen(player));
        player.command("login password1");
        assertTrue(AuthManager.isAuthenticated(player) && !AuthManager.isFrozen(player));
        player.command("login password1");
        assertEquals("§cYou are already logged in!", last(player));
    }

    @Test
    void frozenUntilLogin() {
        class_3222 player = server.join("dan");
        class_3222 other = loggedIn("dora");
        player.method_31548().method_5447(0, new class_1799(class_1802.field_20391));
        // An unregistered move adds the blindness and darkness effects and a chat reminder.
        player.move(500, 64, 500, false);
        assertTrue(player.effects.keySet().containsAll(List.of("blindness", "darkness")));
        assertEquals("§cPlease /login or /register to move!", last(player));
        // All four interactions return class_1269.field_5814 until the player registers.
        // Afterwards use() gives field_5811.
        assertEquals(class_1269.field_5814, player.attack(other));
        assertEquals(class_1269.field_5814, player.interact(other));
        assertEquals(class_1269.field_5814, player.use());
        assertEquals(class_1269.field_5814, player.useBlock(new class_2338(500, 64, 500)));
        // The chat is checked through printed output. Before login the line must not appear, and
        // the player is told to log in.
        assertFalse(output(() -> player.chat("hi")).contains("<dan> hi"));
        assertEquals("§cYou must login first!", last(player));

        // After register, the same chat is printed as "[dora] <dan> hi".
        player.command("register dan password1 password1");
        assertTrue(output(() -> player.chat("hi")).contains("[dora] <dan> hi"));
        assertEquals(class_1269.field_5811, player.use());
    }

    @Test
    void anUnreadableAccountsOrConfigFileStopsTheStartAndIsKept() throws Exception {
        Path auth = Path.of("config", "quillans-fabric-hub-auth.json");
        Path config = Path.of("config", "quillans-advanced-fabric-hub-mod.json");
        loggedIn("fay");
        String accounts = Files.readString(auth);
        String settings = Files.readString(config);
        Files.writeString(auth, "{\"broken");
        assertThrows(RuntimeException.class, AuthStorage::init);
        assertEquals("{\"broken", Files.readString(auth));
        Files.writeString(config, "{\"broken");
        assertThrows(RuntimeException.class, ConfigManager::load);
        assertEquals("{\"broken", Files.readString(config));
        Files.writeString(auth, accounts);
        Files.writeString(config, settings);
    }

    @Test
    void afterLoginItemsThenLastLocationElseHubElseWorldSpawn() {
        // loggedIn leaves "§aServer Navigator" in slot 0, field_8131 in slot 8, and method_19538
        // reading 0.0 100.0 0.0.
        class_3222 player = loggedIn("eve");
        assertEquals("§aServer Navigator", player.method_31548().method_5438(0).method_58694(class_9334.field_49631).getString());
        assertEquals(class_1802.field_8131, player.method_31548().method_5438(8).item);
        assertEquals("0.0 100.0 0.0", player.method_19538().toString());

        // After a move to 40 70 -20, a leave, a rejoin with login and one tick, method_19538 reads
        // that same point again.
        player.move(40, 70, -20, false);
        server.leave(player);
        class_3222 back = server.join("eve");
        back.command("login password1");
        server.tick();
        assertEquals("40.0 70.0 -20.0", back.method_19538().toString());

        // With last location, hub spawn and auth all switched off, a newcomer is expected at 0.0
        // 64.0 0.0 after one tick, with method_7960 false for slot 0. HubTestBase restores these
        // flags afterwards.
        ConfigManager.config.teleport.useLastLocation = false;
        ConfigManager.config.teleport.useHubSpawn = false;
        ConfigManager.config.auth.enabled = false;
        class_3222 guest = server.join("evan");
        server.tick();
        assertEquals("0.0 64.0 0.0", guest.method_19538().toString());
        assertFalse(guest.method_31548().method_5438(0).method_7960());
    }
}
