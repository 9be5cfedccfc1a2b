/*
 * Reads back the format written by MetaSerializableOutputStream. The constructor decompresses the
 * whole byte array once, and reads then come from DataInputStream in the order they were written:
 * strings, class names, tagged objects, collections and object-to-double maps. readObject hands
 * control to MetaSerializableUtils.decode, which calls back into this stream for the object's
 * contents.
 */
package su.ixneren.prices.common.provider;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import lombok.SneakyThrows;

import su.ixneren.prices.common.CompressionUtils;

public class MetaSerializableInputStream extends DataInputStream {
    public MetaSerializableInputStream(byte[] bytes) {
        super(new ByteArrayInputStream(CompressionUtils.decompress(bytes)));
    }

    @SneakyThrows
    public String readString() {
        // A string is a four-byte length followed by that many UTF-8 bytes, so a null written by
        // the output stream comes back as an empty string.
        byte[] bytes = new byte[readInt()];
        readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @SneakyThrows
    public Class<?> readClass() {
        // Passing false loads the class without running its static initializers.
        return Class.forName(readString(), false, MetaSerializableInputStream.class.getClassLoader());
    }

    @SneakyThrows
    public <T> T readObject() {
        return (T) MetaSerializableUtils.decode(this);
    }

    @SneakyThrows
    public <T, A extends Collection<T>> A readCollection(A to) {
        int size = readInt();

        for (int i = 0; i < size; i++) {
            // Each element carries its own class-name prefix, so mixed element types decode
            // correctly.
            to.add(readObject());
        }

        return to;
    }

    @SneakyThrows
    public <K, Map extends Object2DoubleMap<K>> Map readObject2DoubleMap(Map to) {
        int size = readInt();

        for (int i = 0; i < size; i++) {
            // Java evaluates the key before the double, which matches the writer's key-then-value
            // order.
            to.put(this.readObject(), this.readDouble());
        }

        return to;
    }
}
