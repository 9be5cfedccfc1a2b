// Stand-in for ElegantNetworking's ServerToClientPacket (single player: the one local client receives).
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public interface ServerToClientPacket extends IByteBufSerializable {
    default void onReceive(Minecraft mc) {}

    /**
     * The player argument is ignored and the packet always goes to the one local client.
     */
    default void sendToPlayer(EntityPlayerMP player) {
        ((ServerToClientPacket) ElegantNetworking.roundTrip(this)).onReceive(Minecraft.func_71410_x());
    }

    default void sendToClients() {
        for (EntityPlayerMP p : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) sendToPlayer(p);
    }
}
