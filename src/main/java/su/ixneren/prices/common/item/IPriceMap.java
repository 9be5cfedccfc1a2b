/*
 * Map from keys to double prices, with one setter and checker typed to K and another taking any
 * Object. It also offers handlers called when a price is set, merging, and direct access to the
 * fastutil entry set.
 */
package su.ixneren.prices.common.item;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import su.ixneren.prices.common.utils.BiDoubleConsumer;

public interface IPriceMap<K> {

    void setStrictPrice(K item, double value);
    void setPrice(Object item, double value);

    double getPrice(Object item, double defaultValue);

    boolean hasStrictPrice(K item);
    boolean hasPrice(Object item);

    IPriceMap<K> addSetHandler(BiDoubleConsumer<K> handler);

    void merge(IPriceMap<K> m);

    int size();

    void clear();

    Object2DoubleMap.FastEntrySet<K> object2DoubleEntrySet();

}
