/*
 * Writes and reads C2SSendPricesIdentifier as a single int, so the packet body is just the
 * identifier.
 */
package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SSendPricesIdentifier.class)
public class C2SSendPricesIdentifierSerializer implements ISerializer<C2SSendPricesIdentifier> {
    @Override
    public void serialize(C2SSendPricesIdentifier value, ByteBuf acc) {
        serialize_C2SSendPricesIdentifier_Generic(value, acc);
    }

    @Override
    public C2SSendPricesIdentifier unserialize(ByteBuf buf) {
        return unserialize_C2SSendPricesIdentifier_Generic(buf);
    }


    void serialize_C2SSendPricesIdentifier_Generic(C2SSendPricesIdentifier value, ByteBuf acc) {
        serialize_C2SSendPricesIdentifier_Concretic(value, acc);
    }

    C2SSendPricesIdentifier unserialize_C2SSendPricesIdentifier_Generic(ByteBuf buf) {
        return unserialize_C2SSendPricesIdentifier_Concretic(buf);
    }


    void serialize_C2SSendPricesIdentifier_Concretic(C2SSendPricesIdentifier value, ByteBuf acc) {
        serialize_Int_Generic(value.getIdentifier(), acc);
    }

    C2SSendPricesIdentifier unserialize_C2SSendPricesIdentifier_Concretic(ByteBuf buf) {
        C2SSendPricesIdentifier value = new C2SSendPricesIdentifier(unserialize_Int_Generic(buf));
        return value;
    }
}
