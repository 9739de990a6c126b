// Stand-in for Minecraft's StatusEffects: the effects this mod applies.
package net.minecraft;

public class class_1294 {
    public static final String field_5919 = "blindness";
    public static final String field_38092 = "darkness";
}
