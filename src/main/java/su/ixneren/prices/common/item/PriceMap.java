/*
 * Price map built on a fastutil open hash map. Each non-null put stores the price and then calls
 * every registered set handler with the key and new value. unsafePut and merge write without
 * calling handlers. The Object-typed methods cast to K unchecked, so a wrongly typed key is only
 * caught when the map uses it.
 */
package su.ixneren.prices.common.item;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;
import it.unimi.dsi.fastutil.objects.Object2DoubleOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collection;

import su.ixneren.prices.common.utils.BiDoubleConsumer;

public class PriceMap<K> extends Object2DoubleOpenHashMap<K> implements IPriceMap<K> {

    /**
     * Handlers run in registration order, and the same handler added twice runs twice.
     */
    protected Collection<BiDoubleConsumer<K>> setHandlers = new ObjectArrayList<>();

    @Override
    public void setStrictPrice(K item, double value) {
        put(item, value);
    }

    /**
     * Skips the set handlers. merge uses it so that copying entries does not fire them.
     */
    protected void unsafePut(K item, double value) {
        super.put(item, value);
    }

    @Override
    public double put(K item, double value) {
        // A null key is ignored and 0 is returned, and no handler is called.
        double result = 0;

        if (item != null) {
            // Returns the previous value, or fastutil's default return value (0 unless changed)
            // when the key was new.
            result = super.put(item, value);
            for (BiDoubleConsumer<K> handler : setHandlers) {
                handler.accept(item, value);
            }
        }

        return result;
    }

    /**
     * Copies this map's entries into the argument, overwriting equal keys without firing its
     * handlers. The argument must be a PriceMap, or a ClassCastException is thrown.
     */
    @Override
    public void merge(IPriceMap<K> to) {
        PriceMap<K> map = (PriceMap<K>) to;
        for (Object2DoubleMap.Entry<K> entry : this.object2DoubleEntrySet()) {
            map.unsafePut(entry.getKey(), entry.getDoubleValue());
        }
    }

    @Override
    public double getPrice(Object item, double defaultValue) {
        return getOrDefault(item, defaultValue);
    }

    @Override
    public boolean hasStrictPrice(K item) {
        return this.containsKey(item);
    }

    @Override
    public IPriceMap<K> addSetHandler(BiDoubleConsumer<K> handler) {
        setHandlers.add(handler);
        return this;
    }

    @Override
    public void setPrice(Object item, double value) {
        setStrictPrice((K) item, value);
    }

    @Override
    public boolean hasPrice(Object item) {
        return hasStrictPrice((K) item);
    }

}
