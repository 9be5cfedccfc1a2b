/*
 * Gzip round-trip helpers over in-memory byte arrays: compress writes data through a gzip stream
 * and decompress reads it back, so decompress(compress(x)) yields x. A shared Random fills new
 * arrays with random bytes.
 */
package su.ixneren.prices.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import lombok.SneakyThrows;
import lombok.experimental.UtilityClass;

@UtilityClass
public class CompressionUtils {
    public final boolean ENABLED = true;

    public final Random random = new Random();

    /**
     * SneakyThrows lets the IOException from the gzip stream escape unchecked, so callers see no
     * throws clause.
     */
    @SneakyThrows
    public byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream stream = new GZIPOutputStream(out)) {
            stream.write(data);
        }
        // the gzip stream must be closed before its output is complete
        return out.toByteArray();
    }

    /**
     * Input that is not valid gzip makes the GZIPInputStream constructor or read throw, and that
     * exception passes through unchecked.
     */
    @SneakyThrows
    public byte[] decompress(byte[] compressedData) {
        ByteArrayInputStream in = new ByteArrayInputStream(compressedData);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream stream = new GZIPInputStream(in)) {
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop, and the output grows 1024
            // bytes at most per pass.
            while ((len = stream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        return out.toByteArray();
    }

    /**
     * A negative size throws NegativeArraySizeException, and zero returns an empty array.
     */
    public byte[] generateRandomBytes(int sizeInBytes) {
        byte[] randomBytes = new byte[sizeInBytes];
        random.nextBytes(randomBytes);
        return randomBytes;
    }
}
