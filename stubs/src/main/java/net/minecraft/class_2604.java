// Stand-in for Minecraft's EntitySpawnS2CPacket.
package net.minecraft;

public record class_2604(class_1297 entity, int data, class_2338 pos) {
    @Override
    public String toString() {
        return "EntitySpawn[" + entity.method_5628() + "]";
    }
}
