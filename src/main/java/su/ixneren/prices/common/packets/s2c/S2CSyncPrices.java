/*
 * Server-to-client packet carrying the encoded price data. On receipt, the client replaces
 * ClientPricesApi.data with the decoded object and stores an identifier computed from the same
 * bytes.
 */
package su.ixneren.prices.common.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.prices.api.ClientPricesApi;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.common.utils.MiscUtils;

/**
 * Отправляет клиенту прайслист (закодированный PricesMatherData).
 */
@ElegantPacket
@AllArgsConstructor
@Data
public final class S2CSyncPrices implements ServerToClientPacket {

    private final byte[] bytes;

    @Override
    public void onReceive(Minecraft mc) {
        // The data is replaced whole, not merged, and the identifier is set right after from the
        // same payload.
        ClientPricesApi.data = MetaSerializableUtils.decodeObject(bytes);
        ClientPricesApi.pricesBytesIdentifier = MiscUtils.generateBytesIdentifier(bytes);
    }
}
