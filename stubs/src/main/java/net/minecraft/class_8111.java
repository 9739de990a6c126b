// Stand-in for Minecraft's DamageTypes: the void's damage type.
package net.minecraft;

public class class_8111 {
    public static final class_5321<Object> field_42347 = class_5321.method_29179(class_7924.field_42534, class_2960.method_60654("out_of_world"));
}
