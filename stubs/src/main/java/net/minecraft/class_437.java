// Stand-in for Minecraft's Screen: a title and its buttons, drawn as lines of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected final Object field_22793 = new Object();
    protected class_310 field_22787;
    public int field_22789, field_22790;
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Prints each button's index and label; Minecraft draws the screen's widgets instead.
        for (int i = 0; i < buttons.size(); i++) System.out.println("[" + i + "] " + buttons.get(i).message.getString());
    }

    /**
     * Empty; Minecraft draws the background.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    protected <T extends class_4185> T method_37063(T widget) {
        buttons.add(widget);
        return widget;
    }
}
