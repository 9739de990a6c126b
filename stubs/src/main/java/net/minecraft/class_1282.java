// Stand-in for Minecraft's DamageSource: the damage type it is of.
package net.minecraft;

public record class_1282(class_5321<Object> type) {
    public boolean method_49708(class_5321<Object> key) {
        return type.equals(key);
    }
}
