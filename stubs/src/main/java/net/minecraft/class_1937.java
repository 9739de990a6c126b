// Stand-in for Minecraft's World: its key, its server, its spawn and its blocks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final boolean field_9236 = false;
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(MinecraftServer server, String id) {
        this.server = server;
        this.key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id));
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Ignores flags and always returns true; Minecraft returns false when unchanged.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        System.out.println("block at " + pos + " is now " + state.method_26204().id);
        return true;
    }

    public class_5455 method_30349() {
        return class_5455.INSTANCE;
    }

    /**
     * Fixed at 0, 64, 0, not the world's spawn.
     */
    public class_2338 method_43126() {
        return new class_2338(0, 64, 0);
    }
}
