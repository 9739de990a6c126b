// Stand-in for Minecraft's Block: known by its id.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    public final class_2960 id;

    public class_2248(String id) {
        this.id = class_2960.method_60654(id);
    }

    public class_2680 method_9564() {
        return new class_2680(this, Map.of());
    }

    /**
     * Prints only; Minecraft spawns an item entity.
     */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        System.out.println("dropped " + stack.item + " at " + pos);
    }
}
