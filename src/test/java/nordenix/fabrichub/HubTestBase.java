package nordenix.fabrichub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.config.ModConfig;

/**
 * Starts the stand-in game once per run, from an empty config folder under target/, the way the
 * start does; after each test every player leaves and the default config is back in force.
 */
abstract class HubTestBase {
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        if (server != null) return;
        if (Files.exists(Path.of("config"))) {
            try (Stream<Path> files = Files.walk(Path.of("config"))) {
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(file);
            }
        }
        Main.start();
        server = Main.server;
    }

    @AfterEach
    void everyoneLeaves() {
        new ArrayList<>(server.method_3760()).forEach(server::leave);
        server.tick();
        ConfigManager.config = new ModConfig();
    }

    /** Joins, registers with the password "password1" and lets the login teleport happen. */
    static class_3222 loggedIn(String name) {
        class_3222 player = server.join(name);
        player.command("register " + name + " password1 password1");
        server.tick();
        return player;
    }

    /** What the host prints while the action runs. */
    static String output(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }

    static String last(class_3222 player) {
        return player.messages.get(player.messages.size() - 1);
    }

    static String read(String file) {
        try {
            return Files.readString(Path.of("config", file));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
