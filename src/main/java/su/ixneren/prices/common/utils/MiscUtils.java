/*
 * Collects small collection helpers used with recipe data: list and map factories, mapping and
 * filtering, hash-based lookup, and a walk over ingredients that pulls out item stacks and fluids.
 * The stack-and-fluid walk feeds both a set variant and a list variant, and its ignoreErrors flag
 * decides whether unexpected contents throw or are skipped.
 */
package su.ixneren.prices.common.utils;

import it.unimi.dsi.fastutil.objects.Object2DoubleOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import lombok.experimental.UtilityClass;

import net.minecraftforge.fluids.Fluid;

import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredient;
import su.ixneren.prices.common.item.IMetaItemStack;

@UtilityClass
public class MiscUtils {
    public <T> ObjectList<T> listAsArray(T[] array) {
        return new ObjectArrayList<>(array);
    }

    public <T> ObjectList<T> listAsCollection(Collection<T> array) {
        return new ObjectArrayList<>(array);
    }

    /**
     * The argument is ignored, so these factories match a one-argument function shape such as the
     * mapping function of Map.computeIfAbsent.
     */
    public <T> ObjectList<T> arrayCreator(Object pass) {
        return new ObjectArrayList<>();
    }

    public <T> ObjectSet<T> setCreator(Object pass) {
        return new ObjectOpenHashSet<>();
    }

    public <K, V> Object2ObjectMap<K, V> mapCreator(Object pass) {
        return new Object2ObjectOpenHashMap<>();
    }


    public <T> Object2DoubleOpenHashMap<T> doubleMapCreator(Object pass) {
        return new Object2DoubleOpenHashMap<>();
    }

    public int[] strings2ints(String[] strings) {
        int[] ints = new int[strings.length];

        for (int i = 0; i < strings.length; i++)
            ints[i] = Integer.parseInt(strings[i]);

        return ints;
    }

    public <T> T getFirst(Iterable<T> iterable) {
        // An empty iterable throws NoSuchElementException.
        return iterable.iterator().next();
    }

    public <T> T getWithHashcode(Iterable<T> iterable, int target) {
        for (T object : iterable) {
            // Returns the first element with a matching hash code. Distinct objects can share a
            // hash, so the match is by hash code only, not by equality.
            if (object.hashCode() == target) {
                return object;
            }
        }

        return null;
    }

    public <FromType, ToType, From extends Iterable<FromType>, To extends Collection<ToType>> To map(From from, To to, Function<FromType, ToType> function, Predicate<FromType> filter) {
        for (FromType object : from) {
            // The filter is always called, so it must not be null; only elements that pass it are
            // mapped and added.
            if (filter.test(object))
                to.add(function.apply(object));
        }

        return to;
    }

    public <T, Back extends Collection<T>> Back addAll(Back to, Collection<T> from) {
        // A null or empty source leaves the target unchanged, and the target is returned for
        // chaining.
        if (from != null && !from.isEmpty())
            to.addAll(from);

        return to;
    }

    public void forEachStackAndFluid(Collection<IMetaIngredient> ingredients, Consumer<Object> consumer, boolean ignoreErrors) {
        forEachStackAndFluid(ingredients, (object, pass) -> consumer.accept(object), ignoreErrors);
    }

    public void forEachStackAndFluid(Collection<IMetaIngredient> ingredients, BiConsumer<Object, IMetaIngredient> consumer, boolean ignoreErrors) {
        for (IMetaIngredient ingredient : ingredients) {
            if (ingredient instanceof Iterable<?>) {
                for (Object object : (Iterable<?>) ingredient) {
                    // Each item stack or fluid is passed along with the ingredient that held it.
                    // Example: an iterable ingredient containing a stack and a fluid gives two
                    // callbacks with the same ingredient.
                    if (object instanceof IMetaItemStack || object instanceof Fluid) {
                        consumer.accept(object, ingredient);
                    } else {
                        // With ignoreErrors set, any other element is skipped silently; otherwise
                        // the first one aborts the walk with its string form in the message.
                        if (!ignoreErrors) {
                            throw new RuntimeException("Cant add to iterable: " + ToStringUtils.toString(object, false));
                        }
                    }
                }
            } else {
                // A non-iterable ingredient contributes nothing, and throws unless errors are
                // ignored.
                if (!ignoreErrors) {
                    throw new RuntimeException("Cant add to iterable: " + ToStringUtils.toString(ingredient, false));
                }
            }
        }
    }

    public ObjectSet<Object> setStackAndFluid(Collection<IMetaIngredient> ingredients, boolean ignoreErrors) {
        // The set drops duplicate stacks and fluids, while the list variant below keeps them in
        // walk order.
        ObjectSet<Object> back = new ObjectOpenHashSet<>();
        forEachStackAndFluid(ingredients, back::add, ignoreErrors);
        return back;
    }

    public ObjectList<Object> listStackAndFluid(Collection<IMetaIngredient> ingredients, boolean ignoreErrors) {
        ObjectList<Object> back = new ObjectArrayList<>();
        forEachStackAndFluid(ingredients, obj -> back.add(obj), ignoreErrors);
        return back;
    }

    public void debugRecipesLink(Iterable<IMetaRecipe> recipes) {
        for (IMetaRecipe recipe : recipes)
            System.out.println(recipe.hashCode() + " " + ToStringUtils.toString(recipe, false));
    }

    public int generateBytesIdentifier(byte[] bytes) {
        // Depends only on the array's contents, so equal byte arrays always get the same
        // identifier, while different arrays can still collide.
        return Arrays.hashCode(bytes);
    }
}
