/*
 * Builds the compressed byte form that MetaSerializableInputStream reads back. Values are written
 * uncompressed into an in-memory buffer, and toByteArray compresses everything at the end.
 * writeObject hands each object to MetaSerializableUtils.encode, which writes a class name and
 * then calls back here for the contents. Every write must come before toByteArray.
 */
package su.ixneren.prices.common.provider;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

import lombok.SneakyThrows;

import su.ixneren.prices.common.CompressionUtils;

public class MetaSerializableOutputStream extends DataOutputStream {
    private final ByteArrayOutputStream byteArrayOutputStream;

    public MetaSerializableOutputStream(ByteArrayOutputStream byteArrayOutputStream) {
        super(byteArrayOutputStream);

        this.byteArrayOutputStream = byteArrayOutputStream;
    }

    public MetaSerializableOutputStream() {
        this(new ByteArrayOutputStream());
    }

    @SneakyThrows
    public void writeString(String string) {
        if (string == null) {
            // Null and empty strings give the same bytes, a zero length with no data.
            string = "";
        }

        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        this.writeInt(bytes.length);
        this.write(bytes);
    }

    @SneakyThrows
    public void writeClass(Class<?> clazz) {
        // Only the binary class name is stored, and the reader resolves it with Class.forName.
        this.writeString(clazz.getName());
    }

    @SneakyThrows
    public void writeObject(Object object) {
        MetaSerializableUtils.encode(object, this);
    }

    @SneakyThrows
    public <T> void writeCollection(Collection<T> collection) {
        this.writeInt(collection.size());

        for (T t : collection) {
            this.writeObject(t);
        }
    }

    @SneakyThrows
    public <K> void writeObject2DoubleMap(Object2DoubleMap<K> map, Predicate<Object2DoubleMap.Entry<K>> filter) {
        // Entries are collected first because the count has to be written before any entry, and
        // the filter can drop some. A null filter keeps every entry.
        ArrayList<Object2DoubleMap.Entry<K>> toWrite = new ArrayList<>();

        for (Object2DoubleMap.Entry<K> entry : map.object2DoubleEntrySet()) {
            if (filter != null && !filter.test(entry))
                continue;

            toWrite.add(entry);
        }

        this.writeInt(toWrite.size());

        for (Object2DoubleMap.Entry<K> entry : toWrite) {
            this.writeObject(entry.getKey());
            this.writeDouble(entry.getDoubleValue());
        }
    }

    public byte[] toByteArray() {
        // Returns a compressed copy of everything written so far. DataOutputStream writes straight
        // into the byte buffer, so no flush is needed first.
        return CompressionUtils.compress(byteArrayOutputStream.toByteArray());
    }
}
