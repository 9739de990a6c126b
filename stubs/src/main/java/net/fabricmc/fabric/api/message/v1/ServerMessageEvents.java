// Stand-in for Fabric API's ServerMessageEvents.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ServerMessageEvents {
    public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>();

    public interface AllowChatMessage {
        boolean allowChatMessage(class_2561 message, class_3222 sender, Object params);
    }
}
