// Stand-in for Minecraft's SoundEvents: the sound of a double jump.
package net.minecraft;

public class class_3417 {
    public static final class_2960 field_14610 = class_2960.method_60654("entity.bat.takeoff");
}
