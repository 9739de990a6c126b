// Stand-in for Minecraft's EntityType: the player type.
package net.minecraft;

public class class_1299 {
    public static final class_1299 field_6097 = new class_1299();
}
