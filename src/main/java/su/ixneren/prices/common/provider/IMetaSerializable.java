/*
 * Lets an object write its own fields after its class name is written.
 */
package su.ixneren.prices.common.provider;

import java.io.IOException;

public interface IMetaSerializable {
    void encode(MetaSerializableOutputStream stream) throws IOException;

    default Class<?> getClassForSerializable() {
        return this.getClass();
    }
}
