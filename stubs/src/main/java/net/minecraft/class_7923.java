// Stand-in for Minecraft's Registries: the item registry.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        // Only these ids resolve; Minecraft registers every item.
        for (String id : ("air stone compass lime_dye zombie_head skeleton_skull creeper_head spawner grass_block"
                + " nether_star diamond_block recovery_compass diamond_pickaxe").split(" ")) {
            field_41178.register(id, new class_1792(class_2960.method_60654(id)));
        }
    }
}
