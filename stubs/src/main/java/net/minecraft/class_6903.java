// Stand-in for Minecraft's RegistryOps: the ops with the registries they read through.
package net.minecraft;

public record class_6903(Object ops, class_5455 registries) {
    public static class_6903 method_46632(Object ops, class_5455 registries) {
        return new class_6903(ops, registries);
    }
}
