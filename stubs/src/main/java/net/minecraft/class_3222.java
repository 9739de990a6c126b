// Stand-in for Minecraft's ServerPlayerEntity: messages, teleports, screens, respawn point, and the actions a player takes.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    public final class_3225 field_13974 = new class_3225();
    public final List<String> messages = new ArrayList<>();
    public boolean disconnected;
    public class_10766 respawn;
    public class_1703 screenHandler;
    private int syncId;

    public record class_10766(class_5321<class_1937> comp_3683, class_2338 comp_3684, float comp_3685) {
    }

    public class_3222(MinecraftServer server, String name) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name, server.method_30002(),
                new class_243(0, 64, 0));
    }

    private String name() {
        return method_5477().getString();
    }

    public void method_64398(class_2561 message) {
        messages.add(message.getString());
        System.out.println("[" + name() + "] " + message.getString());
    }

    public class_2168 method_64396() {
        return new class_2168(method_5682(), this, permissionLevel);
    }

    public class_3218 method_51469() {
        return world;
    }

    /**
     * Always succeeds and only sets world, position and rotation; flags and camera reset are
     * ignored, while Minecraft also handles dimension changes and client sync.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        this.pos = new class_243(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        System.out.println(name() + " teleported to " + world.method_27983().method_29177() + " " + pos);
        return true;
    }

    public boolean method_14239() {
        return disconnected;
    }

    public void method_17355(class_3908 factory) {
        // Sync ids keep counting up here; Minecraft cycles them from 1 to 100.
        screenHandler = factory.createMenu(++syncId, method_31548(), this);
        System.out.println(name() + " opens \"" + factory.method_5476().getString() + "\":" + screenHandler.container);
    }

    public void method_7346() {
        // Minecraft also sends a close packet, runs the handler's close logic and falls back to
        // the player's inventory handler rather than null.
        screenHandler = null;
        System.out.println(name() + " closes the screen");
    }

    public class_10766 method_67564() {
        return respawn;
    }

    public int command(String command) {
        return method_5682().method_3734().method_44252(method_64396(), command);
    }

    public void chat(String text) {
        class_2561 message = class_2561.method_43470("<" + name() + "> " + text);
        if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoke(l -> l.allowChatMessage(message, this, null), true)) {
            method_5682().method_3760().forEach(player -> player.method_64398(message));
        }
    }

    public void move(double x, double y, double z, boolean air) {
        pos = new class_243(x, y, z);
        onGround = !air;
    }

    public void jump() {
        onGround = false;
        method_31549().field_7479 = method_31549().field_7478;
    }

    private class_1269 act(String verb, class_1269 result) {
        System.out.println(name() + " " + verb + " -> " + result);
        return result;
    }

    public class_1269 use() {
        return act("use", UseItemCallback.EVENT.invoke(l -> l.interact(this, world, class_1268.field_5808), class_1269.field_5811));
    }

    public class_1269 useBlock(class_2338 pos) {
        return act("useblock", UseBlockCallback.EVENT.invoke(l -> l.interact(this, world, class_1268.field_5808, pos), class_1269.field_5811));
    }

    public class_1269 interact(class_1297 other) {
        return act("interact", UseEntityCallback.EVENT.invoke(l -> l.interact(this, world, class_1268.field_5808, other, null), class_1269.field_5811));
    }

    public class_1269 attack(class_1297 other) {
        return act("attack", AttackEntityCallback.EVENT.invoke(l -> l.interact(this, world, class_1268.field_5808, other, null), class_1269.field_5811));
    }

    public boolean breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        boolean allowed = PlayerBlockBreakEvents.BEFORE.invoke(l -> l.beforeBlockBreak(world, this, pos, state, null), true);
        // Unlike Minecraft with Fabric, no drops are made and neither the AFTER nor the CANCELED
        // break event fires.
        if (allowed) world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        else System.out.println(name() + " break -> refused");
        return allowed;
    }

    public boolean hurt(String type) {
        class_1282 source = new class_1282(class_5321.method_29179(class_7924.field_42534, class_2960.method_60654(type)));
        // The amount is fixed at 1 and no damage is dealt even when allowed.
        boolean allowed = ServerLivingEntityEvents.ALLOW_DAMAGE.invoke(l -> l.allowDamage(this, source, 1), true);
        System.out.println(name() + " hurt by " + type + ": " + (allowed ? "allowed" : "blocked"));
        return allowed;
    }

    public class_1542 drop(int slot) {
        class_1542 item = new class_1542(this, method_31548().method_5438(slot));
        method_31548().method_5447(slot, class_1799.field_8037);
        ServerEntityEvents.ENTITY_LOAD.forEach(l -> l.onLoad(item, world));
        System.out.println(name() + " drops " + item.method_6983().item + " -> " + (item.removed ? "inventory" : "ground"));
        return item;
    }

    public void click(int slot) {
        screenHandler.method_7593(slot, 0, class_1713.field_7790, this);
    }

    public String info() {
        class_1702 hunger = method_7344();
        return name() + " in " + world.method_27983().method_29177() + " at " + pos + " onGround=" + onGround + " food=" + hunger.foodLevel
                + " saturation=" + hunger.saturation + " effects=" + effects.keySet() + " allowFlying=" + method_31549().field_7478
                + " flying=" + method_31549().field_7479 + " permission=" + permissionLevel + " slots:" + method_31548();
    }
}
