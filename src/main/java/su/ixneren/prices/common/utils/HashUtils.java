package su.ixneren.prices.common.utils;

import java.util.Objects;

import lombok.experimental.UtilityClass;

@UtilityClass
public class HashUtils {
    public int hashCodeNoOrder(Iterable<?> iterable) {
        int hash = 0;
        for (Object object : iterable) {
            hash += 31 * (1 + Objects.hashCode(object));
        }
        return hash;
    }
}
