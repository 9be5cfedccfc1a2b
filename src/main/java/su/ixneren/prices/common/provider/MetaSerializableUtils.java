/*
 * Maps each object to a class-name tag followed by its contents, and back. Encoding chooses
 * between the object's own IMetaSerializable.encode and a provider registered by class; decoding
 * reads the tag and either calls a static decoder method found by reflection or uses the
 * registered decoder function. The registries and the decoder-method cache are static maps shared
 * by every caller. The byte-array helpers wrap one stream per call, so a caller only supplies the
 * reads or writes.
 */
package su.ixneren.prices.common.provider;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import lombok.Cleanup;
import lombok.SneakyThrows;
import lombok.experimental.UtilityClass;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import thaumcraft.api.aspects.Aspect;

@UtilityClass
public class MetaSerializableUtils {
    /**
     * Keyed by exact class. Encoding walks superclasses to find a match, but decoding looks up
     * only the exact class that was written.
     */
    final Map<Class<?>, BiConsumer<Object, MetaSerializableOutputStream>> customEncoders = new HashMap<>();
    final Map<Class<?>, Function<MetaSerializableInputStream, Object>> customDecoders = new HashMap<>();

    public <T> void registerProvider(Class<T> clazz, BiConsumer<T, MetaSerializableOutputStream> encoder, Function<MetaSerializableInputStream, T> decoder) {
        // Registering a class again replaces both its encoder and its decoder.
        customEncoders.put(clazz, (BiConsumer<Object, MetaSerializableOutputStream>) encoder);
        customDecoders.put(clazz, (Function<MetaSerializableInputStream, Object>) decoder);
    }

    static {
        try {
            // Any Throwable from registering the Aspect provider, such as a linkage error, is
            // printed and swallowed, so the Fluid and String providers below still register.
            registerProvider(Aspect.class, (aspect, stream) -> stream.writeString(aspect.getTag()), input -> Aspect.getAspect(input.readString()));
        } catch (Throwable throwable) {
            throwable.printStackTrace(System.err);
        }

        registerProvider(Fluid.class, (fluid, stream) -> stream.writeString(fluid.getName()), input -> FluidRegistry.getFluid(input.readString()));
        registerProvider(String.class, (str, stream) -> stream.writeString(str), MetaSerializableInputStream::readString);
    }

    @SneakyThrows
    public void encode(Object object, MetaSerializableOutputStream stream) {
        Class<?> clazz = object.getClass();

        if (object instanceof IMetaSerializable) {
            // The runtime class is written, so the decoder is looked up on that exact class.
            stream.writeClass(clazz);
            ((IMetaSerializable) object).encode(stream);
            return;
        }

        BiConsumer<Object, MetaSerializableOutputStream> encoder = customEncoders.get(clazz);

        // Walk up the class hierarchy until a registered encoder is found
        Class<?> tempClazz = clazz;
        while (encoder == null && !tempClazz.equals(Object.class)) {
            encoder = customEncoders.get(tempClazz = tempClazz.getSuperclass());
        }

        // Example: a subclass of Fluid with no encoder of its own ends the walk at Fluid, so
        // "net.minecraftforge.fluids.Fluid" is written and decoding goes through the Fluid decoder
        // and the fluid registry.
        stream.writeClass(tempClazz);
        Objects.requireNonNull(encoder, "Cant encode " + clazz.getName()).accept(object, stream);
    }

    public Object decode(MetaSerializableInputStream stream) {
        Class<?> clazz = stream.readClass();

        // A tag naming an IMetaSerializable type goes to the reflective static decoder; any other
        // type must have a registered decoder or decoding fails with a NullPointerException naming
        // the class.
        if (IMetaSerializable.class.isAssignableFrom(clazz)) {
            return callDecoder(clazz, stream);
        }

        Function<MetaSerializableInputStream, Object> decoder = Objects.requireNonNull(customDecoders.get(clazz), "Cant decode " + clazz.getName());
        return decoder.apply(stream);
    }

    @SneakyThrows
    public byte[] encode(Consumer<MetaSerializableOutputStream> consumer) {
        // @Cleanup closes the stream after toByteArray has produced the result.
        @Cleanup MetaSerializableOutputStream stream = new MetaSerializableOutputStream();
        consumer.accept(stream);
        return stream.toByteArray();
    }

    @SneakyThrows
    public byte[] encodeObject(Object object) {
        return encode(stream -> stream.writeObject(object));
    }

    @SneakyThrows
    public <T> T decodeObject(byte[] bytes) {
        // The cast picks the Function overload, because the method reference would also fit the
        // Consumer overload of decode.
        return decode(bytes, (Function<MetaSerializableInputStream, T>) MetaSerializableInputStream::readObject);
    }

    @SneakyThrows
    public <T> T decode(byte[] bytes, Function<MetaSerializableInputStream, T> function) {
        @Cleanup MetaSerializableInputStream stream = new MetaSerializableInputStream(bytes);
        return function.apply(stream);
    }

    @SneakyThrows
    public void decode(byte[] bytes, Consumer<MetaSerializableInputStream> consumer) {
        @Cleanup MetaSerializableInputStream stream = new MetaSerializableInputStream(bytes);
        consumer.accept(stream);
    }

    /**
     * Holds only successful lookups; a class with no decoder is searched again on every call and
     * throws each time.
     */
    private final Map<Class<?>, Method> cacheDecoders = new HashMap<>();

    public Method getDecoder(Class<?> clazz) {
        return cacheDecoders.computeIfAbsent(clazz, MetaSerializableUtils::findDecoder);
    }

    @SneakyThrows
    public Object callDecoder(Class<?> clazz, MetaSerializableInputStream stream) {
        // A null receiver is passed because findDecoder accepts only static methods.
        return getDecoder(clazz).invoke(null, stream);
    }

    // Finds a static method taking only the input stream and returning an instance of the class
    private Method findDecoder(Class<?> clazz) {
        // Only methods declared on the class itself are considered, not inherited ones, and the
        // first match in reflection's unspecified order wins.
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getParameterCount() != 1) continue;

            if (!method.getParameters()[0].getType().equals(MetaSerializableInputStream.class)) continue;

            if (!Modifier.isStatic(method.getModifiers())) continue;

            // The return type must be the class itself or one of its supertypes.
            if (!method.getReturnType().isAssignableFrom(clazz)) continue;

            method.setAccessible(true);
            return method;
        }

        throw new RuntimeException("Не найден декодер в: " + clazz);
    }
}
