/*
 * Reads field values by name through reflection, caching each Field per class so getDeclaredField
 * and setAccessible run once per class and name pair.
 */
package su.ixneren.prices.common;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;
import lombok.experimental.UtilityClass;

@UtilityClass
public class ReflectionUtils {
    private final Map<Class<?>, Map<String, Field>> cacheFields = new HashMap<>();

    @SneakyThrows
    private Field getReflectionField(Class<?> clazz, String name) {
        Map<String, Field> map = cacheFields.computeIfAbsent(clazz, d -> new HashMap<>());

        Field field = map.get(name);

        if (field == null){
            // getDeclaredField sees only fields declared on this exact class, not inherited ones.
            // A missing name throws NoSuchFieldException unchecked.
            field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            map.put(name, field);
        }

        return field;
    }

    @SneakyThrows
    private <V> V getField(Class<?> clazz, Object value, String name) {
        return (V) getReflectionField(clazz, name).get(value);
    }

    @SneakyThrows
    public <T, V> V getField(T value, String name) {
        // Lookup uses the runtime class of value, so a field declared in a superclass is not
        // found.
        return getField(value.getClass(), value, name);
    }

    @SneakyThrows
    public <T, V> V getField(Class<T> clazz, String name) {
        // The target is null, so this works only for static fields, and an instance field makes
        // Field.get throw NullPointerException.
        return getField(clazz, null, name);
    }
}
