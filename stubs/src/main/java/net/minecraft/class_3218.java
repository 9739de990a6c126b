// Stand-in for Minecraft's ServerWorld: plays sounds and spawns particles where players see them.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, String id) {
        super(server, id);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + pos);
    }

    public int method_65096(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("particles " + particle + " x" + count + " at " + new class_243(x, y, z));
        // Minecraft returns how many players received them, not count.
        return count;
    }
}
