// Stand-in for Minecraft's server: its worlds, players, commands and loot tables, and the steps of joining, leaving and ticking.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class MinecraftServer {
    /**
     * Only two worlds exist here, so method_3847 gives null for any other key, unlike a vanilla
     * server, which also loads the end.
     */
    private final List<class_3218> worlds = List.of(new class_3218(this, "overworld"), new class_3218(this, "the_nether"));
    private final class_3324 players = new class_3324();
    private final class_2170 commands = new class_2170();
    public final class_2168 console = new class_2168(this, null, 4);
    public final Map<String, class_52> lootTables = new HashMap<>();

    public MinecraftServer() {
        // Command listeners run once, at construction, with null for the registry and environment
        // arguments that Fabric fills in.
        CommandRegistrationCallback.EVENT.forEach(l -> l.register(commands.dispatcher, null, null));
        // Only these four loot tables are built, each from an empty builder rather than from data
        // packs.
        for (String id : List.of("zombie", "skeleton", "creeper", "pig")) {
            class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, class_2960.method_60654("entities/" + id));
            class_52.class_53 builder = new class_52.class_53();
            LootTableEvents.MODIFY.forEach(l -> l.modifyLootTable(key, builder, null, null));
            lootTables.put(key.method_29177().toString(), builder.build());
        }
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.stream().filter(world -> world.method_27983().equals(key)).findFirst().orElse(null);
    }

    public class_3218 method_30002() {
        return worlds.get(0);
    }

    public class_3324 method_3760() {
        return players;
    }

    public class_2170 method_3734() {
        return commands;
    }

    public class_3222 player(String name) {
        return players.stream().filter(player -> player.method_5477().getString().equals(name)).findFirst().orElse(null);
    }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, name);
        players.add(player);
        ServerPlayConnectionEvents.JOIN.forEach(l -> l.onPlayReady(player.field_13987, null, this));
        return player;
    }

    public void leave(class_3222 player) {
        player.disconnected = true;
        ServerPlayConnectionEvents.DISCONNECT.forEach(l -> l.onPlayDisconnect(player.field_13987, this));
        players.remove(player);
    }

    public void tick() {
        // Only the end-of-tick event fires; no world is ticked.
        ServerTickEvents.END_SERVER_TICK.forEach(l -> l.onEndTick(this));
    }
}
