/*
 * Hashes and compares collections as multisets, ignoring element order.
 */
package su.ixneren.prices.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import lombok.experimental.UtilityClass;

@UtilityClass
public class HashUtils {
    public int hashCodeNoOrder(Iterable<?> iterable) {
        int hash = 0;
        for (Object object : iterable) {
            // Addition is commutative, so order is irrelevant. Example: hashes 1 and 2 give 31*2 +
            // 31*3 = 155 in either order. A null counts as 0, and overflow wraps.
            hash += 31 * (1 + Objects.hashCode(object));
        }
        return hash;
    }

    /**
     * Same elements as many times each, in any order: the equality that hashCodeNoOrder hashes.
     */
    public boolean equalsNoOrder(Collection<?> collection1, Collection<?> collection2) {
        if (collection1.size() != collection2.size()) return false;
        var temp = new ArrayList<Object>(collection1);
        for (Object object : collection2) {
            // Removing one occurrence per match counts duplicates. Example: [a,a,b] against
            // [a,b,b] fails on the second b.
            if (!temp.remove(object)) return false;
        }
        return true;
    }
}
