// Stand-in for Minecraft's ScreenHandlerType: the 9x3 chest type.
package net.minecraft;

public class class_3917 {
    public static final class_3917 field_17326 = new class_3917();
}
