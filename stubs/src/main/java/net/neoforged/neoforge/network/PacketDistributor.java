// NeoForge stand-in: hands a packet to the player it is sent to.
package net.neoforged.neoforge.network;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, Object payload) {
        player.receivedPackets.add(payload);
    }
}
