// Stand-in for Minecraft's GameMode.
package net.minecraft;

public enum class_1934 {
    field_9215;

    public boolean method_8388() {
        return this == field_9215;
    }
}
