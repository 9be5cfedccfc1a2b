package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Data;

@ElegantPacket
@AllArgsConstructor
@Data
public final class C2SPickRecipe implements ClientToServerPacket {

    /**
     * Lombok's constructor takes the fields in this order, matching the serializer's read order.
     */
    private final byte[] objectBytes;
    private final int recipeHashCode;
    private final boolean callNext;
}
