/*
 * Callback taking a key and a primitive double, so prices pass without boxing.
 */
package su.ixneren.prices.common.utils;

@FunctionalInterface
public interface BiDoubleConsumer<K> {
    void accept(K key, double value);
}
