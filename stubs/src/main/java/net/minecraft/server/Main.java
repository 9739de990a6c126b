// Stand-in for the game that loads the mod: starts its entrypoints and the server, then plays the lines read from standard input.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class Main {
    public static MinecraftServer server;
    public static final class_310 client = new class_310();
    private static final CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
    private static final Random random = new Random();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !handle(line.trim())) System.out.println("unknown: " + line);
        }
    }

    public static void start() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        // Both main and client entrypoints run in one process, while Fabric Loader runs client
        // entrypoints only on a client.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        server = new MinecraftServer();
        // Listeners get null for the registry access that Fabric supplies.
        ClientCommandRegistrationCallback.EVENT.forEach(l -> l.register(clientCommands, null));
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void clientCommand(String command) {
        FabricClientCommandSource source = new FabricClientCommandSource(client);
        try {
            clientCommands.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendError(class_2561.method_43470(e.getMessage()));
        }
    }

    private static class_3222 online(String name) {
        class_3222 player = server.player(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static class_2338 pos(String[] w, int at) {
        return new class_2338(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
    }

    static boolean handle(String line) {
        String[] w = line.split(" +");
        try {
            if (line.startsWith("/")) {
                server.method_3734().method_44252(server.console, line);
                return true;
            }
            switch (w[0]) {
                case "join" -> server.join(w[1]);
                case "leave" -> server.leave(online(w[1]));
                case "op" -> {
                    online(w[1]).permissionLevel = 4;
                    System.out.println("[Server] Made " + w[1] + " a server operator");
                }
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.tick();
                }
                case "setblock" -> {
                    class_2248 block = Map.of("air", class_2246.field_10124, "stone", class_2246.field_10340, "spawner", class_2246.field_10260,
                            "red_bed", class_2246.field_10069, "respawn_anchor", class_2246.field_23152).get(w[4]);
                    if (block == null) return false;
                    server.method_30002().method_8652(pos(w, 1), block.method_9564(), 3);
                }
                case "loot" -> {
                    class_52 table = server.lootTables.get(class_2960.method_60654(w[1]).toString());
                    if (table == null) return false;
                    Map<String, Integer> counts = new TreeMap<>();
                    int rolls = w.length > 2 ? Integer.parseInt(w[2]) : 1;
                    for (int i = 0; i < rolls; i++) table.roll(random).forEach(s -> counts.merge(s.item.toString(), s.count, Integer::sum));
                    System.out.println("loot " + w[1] + " x" + rolls + ": " + (counts.isEmpty() ? "nothing" : counts));
                }
                case "client" -> {
                    if (w[1].equals("press") && client.screen != null) client.screen.buttons.get(Integer.parseInt(w[2])).method_25306();
                    else if (w[1].startsWith("/")) clientCommand(line.substring(7));
                    else return false;
                    client.draw();
                }
                default -> {
                    return player(online(w[0]), w, line.substring(w[0].length()).trim());
                }
            }
            return true;
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NoSuchElementException e) {
            return false;
        }
    }

    private static boolean player(class_3222 player, String[] w, String rest) {
        if (rest.startsWith("/")) {
            player.command(rest);
            return true;
        }
        switch (w[1]) {
            case "chat" -> player.chat(rest.substring(5));
            case "move" -> player.move(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), w.length > 5 && w[5].equals("air"));
            case "jump" -> player.jump();
            case "select" -> player.method_31548().selected = Integer.parseInt(w[2]);
            case "give" -> {
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(w[2])).orElseThrow().comp_349());
                if (w.length > 3) {
                    stack.enchantments.put(class_5455.INSTANCE.method_30530(class_7924.field_41265).method_10223(class_2960.method_60654(w[3])).orElseThrow().comp_349(), 1);
                }
                player.method_31548().method_5447(player.method_31548().selected, stack);
            }
            case "use" -> player.use();
            case "useblock" -> player.useBlock(pos(w, 2));
            case "interact" -> player.interact(online(w[2]));
            case "attack" -> player.attack(online(w[2]));
            case "break" -> player.breakBlock(pos(w, 2));
            case "hurt" -> player.hurt(w[2]);
            case "drop" -> {
                int slot = w.length > 2 ? Integer.parseInt(w[2]) : player.method_31548().selected;
                if (player.method_31548().method_5438(slot).method_7960()) return false;
                player.drop(slot);
            }
            case "click" -> {
                if (player.screenHandler == null) return false;
                player.click(Integer.parseInt(w[2]));
            }
            case "spawnpoint" -> player.respawn = new class_3222.class_10766(player.method_51469().method_27983(), pos(w, 2), 0);
            case "info" -> System.out.println(player.info());
            default -> {
                return false;
            }
        }
        return true;
    }
}
