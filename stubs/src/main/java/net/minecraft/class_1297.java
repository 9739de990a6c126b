// Stand-in for Minecraft's Entity: id, UUID, name, world, position, rotation, motion and vehicle.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId = 1;
    private final int id = nextId++;
    private final UUID uuid;
    private final class_2561 name;
    protected class_3218 world;
    protected class_243 pos;
    protected float yaw, pitch;
    public boolean onGround = true, sneaking, removed, field_6007;
    public class_1297 vehicle;

    public class_1297(UUID uuid, String name, class_3218 world, class_243 pos) {
        this.uuid = uuid;
        this.name = class_2561.method_43470(name);
        this.world = world;
        this.pos = pos;
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    public class_2561 method_5477() {
        return name;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_18276() {
        return sneaking;
    }

    public class_243 method_5720() {
        double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /**
     * Only prints here; Minecraft's setVelocity stores the motion, which this stub never keeps.
     */
    public void method_18799(class_243 velocity) {
        System.out.println(name.getString() + " velocity " + velocity);
    }

    /**
     * Always succeeds and links only one way; Minecraft can refuse and also adds a passenger to
     * the vehicle.
     */
    public boolean method_5804(class_1297 other) {
        vehicle = other;
        System.out.println(name.getString() + " rides " + other.name.getString());
        return true;
    }

    public void method_31472() {
        removed = true;
    }

    public class_5455 method_56673() {
        return class_5455.INSTANCE;
    }
}
