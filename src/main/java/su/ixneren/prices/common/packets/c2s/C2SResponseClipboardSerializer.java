/*
 * Writes and reads C2SResponseClipboard as a UUID followed by a string, in that fixed order. Both
 * directions must agree, because the buffer carries no field names.
 */
package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SResponseClipboard.class)
public class C2SResponseClipboardSerializer implements ISerializer<C2SResponseClipboard> {
    @Override
    public void serialize(C2SResponseClipboard value, ByteBuf acc) {
        serialize_C2SResponseClipboard_Generic(value, acc);
    }

    @Override
    public C2SResponseClipboard unserialize(ByteBuf buf) {
        return unserialize_C2SResponseClipboard_Generic(buf);
    }


    void serialize_C2SResponseClipboard_Generic(C2SResponseClipboard value, ByteBuf acc) {
        serialize_C2SResponseClipboard_Concretic(value, acc);
    }

    C2SResponseClipboard unserialize_C2SResponseClipboard_Generic(ByteBuf buf) {
        return unserialize_C2SResponseClipboard_Concretic(buf);
    }


    void serialize_C2SResponseClipboard_Concretic(C2SResponseClipboard value, ByteBuf acc) {
        serialize_UUID_Generic(value.getUuid(), acc);
        serialize_String_Generic(value.getContent(), acc);
    }

    C2SResponseClipboard unserialize_C2SResponseClipboard_Concretic(ByteBuf buf) {
        // Left-to-right argument evaluation reads the UUID before the string, matching the write
        // order.
        C2SResponseClipboard value = new C2SResponseClipboard(unserialize_UUID_Generic(buf), unserialize_String_Generic(buf));
        return value;
    }
}
