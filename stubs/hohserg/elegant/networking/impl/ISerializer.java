// Stand-in for ElegantNetworking's ISerializer with the primitive helpers generated serializers call.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public interface ISerializer<P> {
    void serialize(P value, ByteBuf acc);

    P unserialize(ByteBuf buf);

    default void serialize_Int_Generic(int v, ByteBuf acc) { acc.writeInt(v); }
    default int unserialize_Int_Generic(ByteBuf buf) { return buf.readInt(); }
    default void serialize_Byte_Generic(byte v, ByteBuf acc) { acc.writeByte(v); }
    default byte unserialize_Byte_Generic(ByteBuf buf) { return buf.readByte(); }
    default void serialize_Boolean_Generic(boolean v, ByteBuf acc) { acc.writeBoolean(v); }
    default boolean unserialize_Boolean_Generic(ByteBuf buf) { return buf.readBoolean(); }
    default void serialize_Long_Generic(long v, ByteBuf acc) { acc.writeLong(v); }
    default long unserialize_Long_Generic(ByteBuf buf) { return buf.readLong(); }

    default void serialize_String_Generic(String v, ByteBuf acc) {
        byte[] b = v.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(b.length);
        acc.writeBytes(b);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] b = new byte[buf.readInt()];
        buf.readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    default void serialize_UUID_Generic(UUID v, ByteBuf acc) {
        acc.writeLong(v.getMostSignificantBits());
        acc.writeLong(v.getLeastSignificantBits());
    }

    default UUID unserialize_UUID_Generic(ByteBuf buf) { return new UUID(buf.readLong(), buf.readLong()); }
}
