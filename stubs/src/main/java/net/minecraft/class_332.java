// Stand-in for Minecraft's DrawContext: the renderer is not rebuilt, so drawn text goes nowhere.
package net.minecraft;

public class class_332 {
    public void method_27534(Object textRenderer, class_2561 text, int centerX, int y, int color) {
    }
}
