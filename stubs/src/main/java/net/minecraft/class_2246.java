// Stand-in for Minecraft's Blocks: the blocks this mod and the start's setblock use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10260 = new class_2248("spawner");
    public static final class_2248 field_10069 = new class_2244("red_bed");
    public static final class_2248 field_23152 = new class_4969("respawn_anchor");
}
