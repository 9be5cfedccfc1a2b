/*
 * Writes and reads C2SPickRecipe in a fixed order: an int length and that many bytes, then the int
 * recipe hash, then the boolean flag. Reads must follow the same order as writes, or every field
 * after a mismatch is misread.
 */
package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SPickRecipe.class)
public class C2SPickRecipeSerializer implements ISerializer<C2SPickRecipe> {
    @Override
    public void serialize(C2SPickRecipe value, ByteBuf acc) {
        serialize_C2SPickRecipe_Generic(value, acc);
    }

    @Override
    public C2SPickRecipe unserialize(ByteBuf buf) {
        return unserialize_C2SPickRecipe_Generic(buf);
    }


    /**
     * Length first, so the reader knows how many single bytes follow.
     */
    void serialize_ArrayByte_Generic(byte[] value, ByteBuf acc) {

        acc.writeInt(value.length);

        for (byte e : value) {
            serialize_Byte_Generic(e, acc);
        }
    }

    byte[] unserialize_ArrayByte_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // Rejects a negative length, or one larger than what the buffer still holds, before
        // allocating. For example, a claimed 1000 with 10 readable bytes throws instead of
        // creating a 1000-byte array.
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


    void serialize_C2SPickRecipe_Generic(C2SPickRecipe value, ByteBuf acc) {
        serialize_C2SPickRecipe_Concretic(value, acc);
    }

    C2SPickRecipe unserialize_C2SPickRecipe_Generic(ByteBuf buf) {
        return unserialize_C2SPickRecipe_Concretic(buf);
    }


    void serialize_C2SPickRecipe_Concretic(C2SPickRecipe value, ByteBuf acc) {
        serialize_ArrayByte_Generic(value.getObjectBytes(), acc);
        serialize_Int_Generic(value.getRecipeHashCode(), acc);
        serialize_Boolean_Generic(value.isCallNext(), acc);
    }

    C2SPickRecipe unserialize_C2SPickRecipe_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the three reads happen in the order the
        // fields were written.
        C2SPickRecipe value = new C2SPickRecipe(unserialize_ArrayByte_Generic(buf), unserialize_Int_Generic(buf), unserialize_Boolean_Generic(buf));
        return value;
    }
}
