package su.ixneren.prices.server.mather;

import java.util.function.Consumer;

import net.minecraft.item.ItemStack;

import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.item.IPriceMap;
import su.ixneren.prices.server.PricesAPI;

/**
 * Максимальные цены: самая дорогая цена за штуку среди посчитанных рецептов предмета.
 */
public class MaxPricesProcessor {
    public void postProcess(PricesMatherData data, Consumer<String> debug) {
        for (Object object : PricesAPI.recipes.getObjects()) {
            double max = -1;
            for (IMetaRecipe recipe : PricesAPI.recipes.getRecipes(object)) {
                double cost = data.recipe2price.getPrice(recipe, -1);
                if (cost > 0) max = Math.max(max, cost / PricesMather.amountOf(recipe, object));
            }
            if (max < 0) continue;

            IPriceMap<?> map = data.getMaxPriceSafeMap(data.getType(object));
            map.setPrice(object, max);
            // As the min map's set handler does: a damageable item is looked up at its max damage.
            if (object instanceof IMetaItemStack && ((IMetaItemStack) object).getItem().func_77645_m()) {
                IMetaItemStack stack = (IMetaItemStack) object;
                ItemStack mcItemStack = stack.getCachedItemStack();
                map.setPrice(stack.copyWithMeta(stack.getItem().getMaxDamage(mcItemStack)), max);
            }
        }
    }
}
