/*
 * Stores computed prices in separate maps for item stacks, fluids, vis, essence, currencies and
 * recipes, plus maximum-price maps for stacks and fluids, and records which recipe produced a
 * price. setPrice and getPrice find the right map from the object's runtime type, which covers
 * only stacks, fluids and recipes. The stack map carries a set handler that copies each
 * non-negative price to the stack's fuzzy form when it is lower, and to the max-damage variant
 * when the given condition holds. encode and decode move seven of the maps in one fixed order;
 * recipe prices and matched recipes are not serialized.
 */
package su.ixneren.prices.common.data;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.io.IOException;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.item.IPriceMap;
import su.ixneren.prices.common.item.PriceMap;
import su.ixneren.prices.common.provider.IMetaSerializable;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;
import su.ixneren.prices.common.utils.PricesCode;
import su.ixneren.prices.common.utils.ToStringUtils;
import su.ixneren.prices.server.PricesDebug;

import thaumcraft.api.aspects.Aspect;

/**
 * Используется для хранения цен
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PricesMatherData implements IMetaSerializable {
    // Shared instance; its maps can be changed like those of any other instance.
    public static final PricesMatherData EMPTY = new PricesMatherData();
    // For a price of 0 or more, the fuzzy form keeps the lowest price seen: setting variants to 5,
    // then 3, then 7 leaves the fuzzy price at 3, because a missing entry reads as positive
    // infinity. Negative prices skip the whole handler body.
    public final IPriceMap<IMetaItemStack> stack2price = new PriceMap<IMetaItemStack>() {{addSetHandler((item, price) -> {
        if (price >= 0) {
            double already = getPrice(item.fuzzy(), Double.POSITIVE_INFINITY);

            if (price < already) {
                unsafePut(item.fuzzy(), price);
            }

            // Для всяких деревянных мечей. Не очень красиво, но всё же...
            if (item.getItem().func_77645_m()) {
                // The max-damage copy is written only when a cached stack exists and the stack's
                // damage is not already getMaxDamage.
                ItemStack mcItemStack = item.getCachedItemStack();
                if (mcItemStack != null) {
                    int maxDamage = item.getItem().getMaxDamage(mcItemStack);
                    if (item.getItemDamage() != maxDamage) {
                        unsafePut(item.copyWithMeta(maxDamage), price);
                    }
                }
            }
        }
    });}};

    public final IPriceMap<Fluid> fluid2price = new PriceMap<>();

    public final IPriceMap<Aspect> vis2price = new PriceMap<>();
    public final IPriceMap<Aspect> essence2price = new PriceMap<>();

    public final IPriceMap<String> currency2price = new PriceMap<>();

    public final IPriceMap<IMetaRecipe> recipe2price = new PriceMap<>(); // Для хранения цен с участием рецепта

    public final IPriceMap<IMetaItemStack> stack2maxPrice = new PriceMap<>();
    public final IPriceMap<Fluid> fluid2maxPrice = new PriceMap<>();

    // Marked transient and never written by encode, so after decode it starts empty.
    public final transient Object2ObjectMap<Object, IMetaRecipe> object2matchedRecipe = new Object2ObjectOpenHashMap<>(); // Список зарезервированных рецептов для ингредиентов

    public static String formatPrice(double price) {
        return formatPrice(price, 1D);
    }

    // The PricesCode codes and positive infinity print as status names. Any other price is
    // multiplied by mathEs, so formatPrice(2.5, 4) gives "10.0".
    public static String formatPrice(double price, double mathEs) {
        if (price == PricesCode.CODE_NEED_MATH) {
            return "NEED_MATH";
        }
        if (price == PricesCode.CODE_RECIPES_NOT_FOUND) {
            return "RECIPES_NOT_FOUND";
        }
        if (price == PricesCode.CODE_AFTER_MATH_ZERO) {
            return "AFTER_MATH_ZERO";
        }
        if (price == PricesCode.CODE_LOCAL_BLOCKED) {
            return "LOCAL_BLOCKED";
        }
        if (price == PricesCode.CODE_RECURSIVE) {
            return "RECURSIVE";
        }
        if (price == Double.POSITIVE_INFINITY) {
            return "INFINITY";
        }
        return String.valueOf(price * mathEs);
    }
    public static PricesMatherData decode(MetaSerializableInputStream inputStream) {
        // The map order here must match encode exactly: stacks, fluids, essence, vis, currency,
        // stack maximums, fluid maximums.
        PricesMatherData instance = new PricesMatherData();
        inputStream.readObject2DoubleMap((PriceMap)instance.stack2price);
        inputStream.readObject2DoubleMap((PriceMap)instance.fluid2price);
        inputStream.readObject2DoubleMap((PriceMap)instance.essence2price);
        inputStream.readObject2DoubleMap((PriceMap)instance.vis2price);
        inputStream.readObject2DoubleMap((PriceMap)instance.currency2price);
        inputStream.readObject2DoubleMap((PriceMap)instance.stack2maxPrice);
        inputStream.readObject2DoubleMap((PriceMap)instance.fluid2maxPrice);
        return instance;
    }

    // Only STACK, FLUID and RECIPE are reachable through Type; vis, essence and currency maps are
    // read directly from their fields.
    public <T> double getCachedPrice(Type type, T object) {
        // The default prints as NEED_MATH in formatPrice.
        return getPriceMap(type).getPrice(object, PricesCode.CODE_NEED_MATH);
    }

    // Returns null for recipes, since only stacks and fluids have maximum-price maps.
    public IPriceMap<?> getMaxPriceSafeMap(Type type) {
        switch (type) {
            case STACK: return stack2maxPrice;
            case FLUID: return fluid2maxPrice;
            case RECIPE: return null;
        }
        return null;
    }
    public IPriceMap<?> getPriceMap(Type type) {
        switch (type) {
            case STACK: return stack2price;
            case FLUID: return fluid2price;
            case RECIPE: return recipe2price;
        }
        throw new RuntimeException("Неизвестный тип : " + type);
    }
    public Type getType(Object object) {
        // The checks run in order, and any other object, null included, reaches the throw.
        if (object instanceof IMetaItemStack) {
            return Type.STACK;
        } else if (object instanceof Fluid) {
            return Type.FLUID;
        } else if (object instanceof IMetaRecipe) {
            return Type.RECIPE;
        }
        throw new RuntimeException("Cant get type for: " + ToStringUtils.toString(object, false));
    }
    public double getMaxPrice(Object object, double defaultValue) {
        IPriceMap<?> priceMap = getMaxPriceSafeMap(getType(object));
        // For a recipe the map is null, so defaultValue is returned without any lookup.
        return priceMap != null ? priceMap.getPrice(object, defaultValue) : defaultValue;
    }

    public double getPrice(Object object, double defaultValue) {
        return getPriceMap(getType(object)).getPrice(object, defaultValue);
    }

    public <T> double setPrice(T object, double calculatedPrice) {
        return setPrice(object, calculatedPrice, null);
    }

    public <T> double setPrice(T object, double calculatedPrice, IMetaRecipe recipe) {
        return setPrice(getType(object), object, calculatedPrice, recipe);
    }

    public <T> double setPrice(Type type, T object, double calculatedPrice, IMetaRecipe recipe) {
        PricesDebug.SET_PRICE.log("Установлена цена для %s = %s", object, formatPrice(calculatedPrice));

        getPriceMap(type).setPrice(object, calculatedPrice);
        if (recipe != null) {
            // The matched recipe is recorded only when one is given; a call without a recipe
            // leaves any earlier mapping for that object as it was.
            object2matchedRecipe.put(object, recipe);
        }

        // Returns the same price it stored, so callers can use it in an assignment.
        return calculatedPrice;
    }
    @Override
    public void encode(MetaSerializableOutputStream outputStream) throws IOException {
        // Проверка на  >= 0 как доп защита
        outputStream.writeObject2DoubleMap((PriceMap)stack2price, entry -> entry.getDoubleValue() >= 0 && !((IMetaItemStack)entry.getKey()).isSyntheticFuzzyStack());
        outputStream.writeObject2DoubleMap((PriceMap)fluid2price, entry -> entry.getDoubleValue() >= 0);
        outputStream.writeObject2DoubleMap((PriceMap)essence2price, entry -> entry.getDoubleValue() >= 0);
        outputStream.writeObject2DoubleMap((PriceMap)vis2price, entry -> entry.getDoubleValue() >= 0);
        outputStream.writeObject2DoubleMap((PriceMap)currency2price, entry -> entry.getDoubleValue() >= 0);
        outputStream.writeObject2DoubleMap((PriceMap)stack2maxPrice, entry -> entry.getDoubleValue() >= 0 && !((IMetaItemStack)entry.getKey()).isSyntheticFuzzyStack());
        outputStream.writeObject2DoubleMap((PriceMap)fluid2maxPrice, entry -> entry.getDoubleValue() >= 0);
    }
    public int size() {
        // Counts only stack, fluid, essence and vis prices. With 10 stacks and 2 currencies, it
        // returns 10.
        return (
            stack2price.size() +
            fluid2price.size() +
            essence2price.size() +
            vis2price.size()
        );
    }

    public void clear() {
        // Empties all nine maps, including the unserialized recipe prices and matched recipes.
        stack2price.clear();
        fluid2price.clear();

        essence2price.clear();
        vis2price.clear();

        currency2price.clear();
        recipe2price.clear();

        object2matchedRecipe.clear();

        stack2maxPrice.clear();
        fluid2maxPrice.clear();
    }

    public enum Type {
        FLUID, STACK, RECIPE
    }
}
