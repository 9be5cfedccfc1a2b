/*
 * Client-to-server packet carrying text tagged with a UUID; Lombok generates the two-field
 * constructor, getters, equals and hashCode.
 */
package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;

@ElegantPacket
@AllArgsConstructor
@Data
public final class C2SResponseClipboard implements ClientToServerPacket {

    private final UUID uuid;
    private final String content;

}
