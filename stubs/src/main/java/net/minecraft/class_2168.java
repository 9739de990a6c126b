// Stand-in for Minecraft's ServerCommandSource: a player or the console, with a permission level.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9213(class_2561 error) {
        send(error);
    }

    /**
     * Ignores broadcastToOps; Minecraft can also relay the feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        send(feedback.get());
    }

    private void send(class_2561 text) {
        if (player != null) player.method_64398(text);
        else System.out.println("[Server] " + text.getString());
    }
}
