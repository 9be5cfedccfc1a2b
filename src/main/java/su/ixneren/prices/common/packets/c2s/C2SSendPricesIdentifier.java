package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Отправляет серверу идентификатор прайслиста.
 */
@AllArgsConstructor
@ElegantPacket
@Data
public final class C2SSendPricesIdentifier implements ClientToServerPacket {

    /**
     * Sole field; the serializer writes and reads only this int.
     */
    private final int identifier;

}
