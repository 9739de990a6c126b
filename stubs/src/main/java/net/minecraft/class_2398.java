// Stand-in for Minecraft's ParticleTypes: the cloud particle.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_11204 = class_2960.method_60654("cloud");
}
