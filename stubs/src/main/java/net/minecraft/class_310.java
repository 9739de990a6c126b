// Stand-in for Minecraft's client: runs tasks, holds the open screen and draws it.
package net.minecraft;

public class class_310 {
    public class_437 screen;

    public void execute(Runnable task) {
        task.run();
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.method_25423(this, 854, 480);
    }

    public void draw() {
        if (screen == null) {
            System.out.println("no screen");
            return;
        }
        System.out.println("screen \"" + screen.field_22785.getString() + "\"");
        screen.method_25394(new class_332(), 0, 0, 0);
    }
}
