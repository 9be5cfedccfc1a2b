/*
 * Client packet carrying an int identifier for its copy of the price list. On receipt, the server
 * encodes its current price data, computes the identifier of those bytes, and sends the full bytes
 * back only if the two identifiers differ.
 */
package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.prices.common.packets.s2c.S2CSyncPrices;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.common.utils.MiscUtils;
import su.ixneren.prices.server.PricesAPI;

/**
 * Отправляет серверу идентификатор прайслиста.
 */
@AllArgsConstructor
@ElegantPacket
@Data
public final class C2SSendPricesIdentifier implements ClientToServerPacket {

    /**
     * Identifier the client computed for its own price list, compared with
     * MiscUtils.generateBytesIdentifier on the server's bytes.
     */
    private final int identifier;

    /**
     * Sends the price list only to a client whose list differs from the server's.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        // Encoded on each request, so the comparison reflects the server's current data.
        byte[] bytes = MetaSerializableUtils.encodeObject(PricesAPI.data);
        if (MiscUtils.generateBytesIdentifier(bytes) != identifier) {
            new S2CSyncPrices(bytes).sendToPlayer(player);
        }
    }

}
