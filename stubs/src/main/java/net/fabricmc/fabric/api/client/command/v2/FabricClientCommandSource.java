// Stand-in for Fabric API's FabricClientCommandSource: the client that runs a client command.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public record FabricClientCommandSource(class_310 getClient) {
    public void sendError(class_2561 message) {
        System.out.println("[Client] " + message.getString());
    }
}
