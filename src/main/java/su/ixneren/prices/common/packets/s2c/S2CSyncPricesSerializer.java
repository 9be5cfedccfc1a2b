/*
 * Encodes S2CSyncPrices as an int count followed by each byte of the price payload, and decodes it
 * back into a new packet. The Generic and Concretic layers add nothing of their own, so the
 * payload array is the only field sent.
 */
package su.ixneren.prices.common.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CSyncPrices.class)
public class S2CSyncPricesSerializer implements ISerializer<S2CSyncPrices> {
    @Override
    public void serialize(S2CSyncPrices value, ByteBuf acc) {
        serialize_S2CSyncPrices_Generic(value, acc);
    }

    @Override
    public S2CSyncPrices unserialize(ByteBuf buf) {
        return unserialize_S2CSyncPrices_Generic(buf);
    }


    /**
     * The count comes first; a zero-length payload is sent as the count alone.
     */
    void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {
        acc.writeInt(value.length);

        for (byte e : value) {
            serialize_Byte_Generic(e, acc);
        }
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // Rejects a negative count, or a count greater than the readable bytes, before new
        // byte[size] can allocate memory for it.
        if (size < 0 || size > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Invalid byte array length " + size + ", readable bytes " + buf.readableBytes());
        }
        byte[] value = new byte[size];

        for (int i = 0; i < size; i++) {
            byte e = unserialize_Byte_Generic(buf);
            value[i] = e;
        }
        return value;
    }


    void serialize_S2CSyncPrices_Generic(S2CSyncPrices value, ByteBuf acc) {
        serialize_S2CSyncPrices_Concretic(value, acc);
    }

    S2CSyncPrices unserialize_S2CSyncPrices_Generic(ByteBuf buf) {
        return unserialize_S2CSyncPrices_Concretic(buf);
    }


    void serialize_S2CSyncPrices_Concretic(S2CSyncPrices value, ByteBuf acc) {
        serialize_ArrayByte_Generic(value.getBytes(), acc);
    }

    S2CSyncPrices unserialize_S2CSyncPrices_Concretic(ByteBuf buf) {
        // The array read here becomes the packet's only field.
        S2CSyncPrices value = new S2CSyncPrices(unserialize_ArrayByte_Generic(buf));
        return value;
    }
}
