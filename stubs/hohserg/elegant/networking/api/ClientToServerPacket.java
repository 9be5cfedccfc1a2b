// Stand-in for ElegantNetworking's ClientToServerPacket (single player: delivered in this JVM after a ByteBuf round trip).
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {
    default void onReceive(EntityPlayerMP player) {}

    default void sendToServer() {
        ((ClientToServerPacket) ElegantNetworking.roundTrip(this)).onReceive(ElegantNetworking.serverPlayer());
    }
}
