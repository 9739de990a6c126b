// Stand-in for Minecraft's ServerPlayNetworkHandler: sends packets to its player.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14364(Object packet) {
        System.out.println("packet to " + player.method_5477().getString() + ": " + packet);
    }

    public class_3222 method_32311() {
        return player;
    }
}
