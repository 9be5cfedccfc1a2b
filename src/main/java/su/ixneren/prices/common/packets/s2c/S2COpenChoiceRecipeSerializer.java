/*
 * Writes S2COpenChoiceRecipe as an int length followed by each byte of its array, and reads it
 * back the same way. The Generic and Concretic methods only pass through to one another, so the
 * byte array is the whole wire format. Reading checks the length before allocating anything.
 */
package su.ixneren.prices.common.packets.s2c;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2COpenChoiceRecipe.class)
public class S2COpenChoiceRecipeSerializer implements ISerializer<S2COpenChoiceRecipe> {
    @Override
    public void serialize(S2COpenChoiceRecipe value, ByteBuf acc) {
        serialize_S2COpenChoiceRecipe_Generic(value, acc);
    }

    @Override
    public S2COpenChoiceRecipe unserialize(ByteBuf buf) {
        return unserialize_S2COpenChoiceRecipe_Generic(buf);
    }


    void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {
        // The length goes first so the reader knows how many elements follow; an empty array is
        // written as the length 0 alone.
        acc.writeInt(value.length);

        for (byte e : value) {
            serialize_Byte_Generic(e, acc);
        }
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // A negative length, or one larger than the bytes left, throws before allocating, so a bad
        // length such as 2000000000 read from a short buffer never creates a huge array.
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


    void serialize_S2COpenChoiceRecipe_Generic(S2COpenChoiceRecipe value, ByteBuf acc) {
        serialize_S2COpenChoiceRecipe_Concretic(value, acc);
    }

    S2COpenChoiceRecipe unserialize_S2COpenChoiceRecipe_Generic(ByteBuf buf) {
        return unserialize_S2COpenChoiceRecipe_Concretic(buf);
    }


    void serialize_S2COpenChoiceRecipe_Concretic(S2COpenChoiceRecipe value, ByteBuf acc) {
        serialize_ArrayByte_Generic(value.getBytes(), acc);
    }

    S2COpenChoiceRecipe unserialize_S2COpenChoiceRecipe_Concretic(ByteBuf buf) {
        // The decoded array goes straight into the packet's constructor.
        S2COpenChoiceRecipe value = new S2COpenChoiceRecipe(unserialize_ArrayByte_Generic(buf));
        return value;
    }
}
