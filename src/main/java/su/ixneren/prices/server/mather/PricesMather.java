/*
 * Works out a minimum price for every object that has recipes, by depth-first recursion: math
 * prices an object from its recipes, mathRecipe sums a recipe's inputs, and mathIngredient prices
 * each input, calling back into math for items and fluids. Prices and negative codes are stored in
 * data as they are found, which both caches results and marks objects in progress, so cycles end
 * as RECURSIVE instead of looping. With no base prices, gold ingot and gold block, which make each
 * other, both end up RECURSIVE; a base price on the ingot ends the recursion at the ingot.
 */
package su.ixneren.prices.server.mather;

import java.util.List;

import su.ixneren.prices.Reference;
import su.ixneren.prices.common.data.DevData;
import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredient;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientCurrency;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientEnergy;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientEssence;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientFluid;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientMana;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientStack;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientVis;
import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.item.IPriceMap;
import su.ixneren.prices.common.utils.MiscUtils;
import su.ixneren.prices.common.utils.StackUtils;
import su.ixneren.prices.server.PricesAPI;

import static su.ixneren.prices.common.utils.PricesCode.CODE_AFTER_MATH_ZERO;
import static su.ixneren.prices.common.utils.PricesCode.CODE_LOCAL_BLOCKED;
import static su.ixneren.prices.common.utils.PricesCode.CODE_NEED_MATH;
import static su.ixneren.prices.common.utils.PricesCode.CODE_RECIPES_NOT_FOUND;
import static su.ixneren.prices.common.utils.PricesCode.CODE_RECURSIVE;

/**
 * Считает минимальные цены всех выходов рецептов: цена за штуку = стоимость рецепта / сколько
 * штук он даёт. Связанный рецепт решает, если он посчитан, иначе самый дешёвый.
 */
public class PricesMather {
    /**
     * Captured from PricesAPI.data when the instance is built; if PricesAPI.data is replaced
     * later, this instance does not see the change.
     */
    private final PricesMatherData data = PricesAPI.data;

    public void mathAll() {
        // Cleared before the run, so the log describes only this run.
        if (Reference.IS_DEV) DevData.object2description.clear();

        for (Object object : PricesAPI.recipes.getObjects()) {
            math(object);
        }

        if (Reference.IS_DEV) {
            DevData.object2matchedRecipes.clear();
            // Copied only after every object is done, when the matched recipes are final.
            DevData.object2matchedRecipes.putAll(data.object2matchedRecipe);
            DevData.logDescriptions();
        }
    }

    /**
     * How many of object the recipe makes.
     */
    public static double amountOf(IMetaRecipe recipe, Object object) {
        // A one-element array, because the lambda cannot assign a local; each matching output adds
        // to it, so outputs of 4 and 2 of the same object give 6.
        double[] amount = {0};
        MiscUtils.forEachStackAndFluid(recipe.getOutputs(), (output, ingredient) -> {
            if (output.equals(object)) amount[0] += ingredient.getAmount();
        }, true);
        return amount[0];
    }

    private double math(Object object) {
        // A basic or worked out price, or a code, is final. LOCAL_BLOCKED marks the objects in
        // progress.
        double price = data.getPrice(object, CODE_NEED_MATH);
        if (price != CODE_NEED_MATH) return price;

        List<IMetaRecipe> recipes = PricesAPI.recipes.getRecipes(object);
        // Marked before the recipes are tried, so an input that leads back here gets LOCAL_BLOCKED
        // from the check above, and mathIngredient turns that into RECURSIVE.
        data.setPrice(object, CODE_LOCAL_BLOCKED);

        IMetaRecipe linked = PricesAPI.recipes.getRecipeForObject(object);
        IMetaRecipe best = null;
        double bestPrice = Double.POSITIVE_INFINITY;
        // These counts choose the code when no recipe yields a price.
        int recursive = 0, zero = 0;

        for (IMetaRecipe recipe : recipes) {
            double cost = mathRecipe(recipe);
            if (cost == CODE_RECURSIVE) recursive++;
            if (cost == 0) zero++;
            // A zero-cost recipe, such as one whose inputs are only energy or mana, never sets a
            // price.
            if (cost <= 0) continue;

            // A recipe costing 3 that makes 4 of the object gives 0.75 each.
            double unit = cost / amountOf(recipe, object);
            // The linked recipe wins as soon as it yields a price, even if it is dearer; break
            // stops the search, so later recipes are not tried.
            if (recipe.equals(linked)) {
                best = recipe;
                bestPrice = unit;
                break;
            }
            // Strict less-than, so among equal unit prices the first recipe found stays.
            if (unit < bestPrice) {
                best = recipe;
                bestPrice = unit;
            }
        }

        if (best == null) {
            // No recipes gives RECIPES_NOT_FOUND, all recursive gives RECURSIVE and all zero gives
            // AFTER_MATH_ZERO; a mix, such as one recursive and one zero, gives RECIPES_NOT_FOUND.
            bestPrice = recipes.isEmpty() ? CODE_RECIPES_NOT_FOUND
                : recursive == recipes.size() ? CODE_RECURSIVE
                : zero == recipes.size() ? CODE_AFTER_MATH_ZERO
                : CODE_RECIPES_NOT_FOUND;
        }
        // Overwrites LOCAL_BLOCKED with the final price or code; best is null whenever a code is
        // stored.
        data.setPrice(object, bestPrice, best);

        if (Reference.IS_DEV) DevData.addDescription(object, "цена %s, рецепт %s", bestPrice, best);
        return bestPrice;
    }

    private double mathRecipe(IMetaRecipe recipe) {
        // A recipe with no inputs keeps cost 0 and is later skipped as zero.
        double cost = 0;
        boolean recursive = false;

        for (IMetaIngredient input : recipe.getInputs()) {
            double price = mathIngredient(input);
            // A recursive input does not stop the loop, but any other failing input does, and it
            // makes the whole recipe RECIPES_NOT_FOUND; inputs that are RECURSIVE and then not
            // found give RECIPES_NOT_FOUND.
            if (price == CODE_RECURSIVE) {
                recursive = true;
            } else if (price < 0) {
                cost = CODE_RECIPES_NOT_FOUND;
                break;
            } else {
                cost += price;
            }
        }
        if (recursive && cost >= 0) cost = CODE_RECURSIVE;

        // Every recipe's cost is stored, codes included, and MaxPricesProcessor reads these values
        // later.
        data.setPrice(recipe, cost);
        return cost;
    }

    /**
     * The price of the whole ingredient, or a code. An object in progress or already RECURSIVE
     * makes it RECURSIVE.
     */
    private double mathIngredient(IMetaIngredient input) {
        if (input instanceof IMetaIngredientStack) {
            IMetaIngredientStack stacks = (IMetaIngredientStack) input;
            double min = Double.POSITIVE_INFINITY;
            boolean recursive = false;
            for (IMetaItemStack stack : stacks) {
                double price = mathStack(stack);
                // The cheapest priced alternative wins; blocked or recursive alternatives matter
                // only when none has a price.
                if (price >= 0) min = Math.min(min, price);
                else if (price == CODE_LOCAL_BLOCKED || price == CODE_RECURSIVE) recursive = true;
            }
            // Alternatives priced 2 and 3, with size 4, give 8.
            if (min != Double.POSITIVE_INFINITY) return min * stacks.getSize();
            return recursive ? CODE_RECURSIVE : CODE_RECIPES_NOT_FOUND;
        }
        if (input instanceof IMetaIngredientFluid) {
            IMetaIngredientFluid fluid = (IMetaIngredientFluid) input;
            double price = math(fluid.getFluid());
            // Only a fluid in progress becomes RECURSIVE; any other code is passed on unchanged.
            if (price == CODE_LOCAL_BLOCKED) return CODE_RECURSIVE;
            // With 0.5 per mb and size 1000, the ingredient costs 500.
            return price >= 0 ? price * fluid.getSize() : price;
        }
        if (input instanceof IMetaIngredientVis) {
            return sized(data.vis2price, ((IMetaIngredientVis) input).getAspect(), input);
        }
        if (input instanceof IMetaIngredientEssence) {
            return sized(data.essence2price, ((IMetaIngredientEssence) input).getAspect(), input);
        }
        if (input instanceof IMetaIngredientCurrency) {
            return sized(data.currency2price, ((IMetaIngredientCurrency) input).getCurrencyId(), input);
        }
        if (input instanceof IMetaIngredientEnergy || input instanceof IMetaIngredientMana) {
            // Energy and mana add nothing to a recipe's cost.
            return 0;
        }
        // An ingredient of any other kind fails the whole recipe.
        return CODE_RECIPES_NOT_FOUND;
    }

    private double mathStack(IMetaItemStack stack) {
        // A wildcard damage input takes the cheapest priced damage (the fuzzy key), which the
        // plain damage fills once it is worked out.
        if (StackUtils.isFuzzyDamage(stack)) {
            math(stack.copyWithMeta(0));
            return data.getPrice(stack, CODE_RECIPES_NOT_FOUND);
        }
        return math(stack);
    }

    /**
     * Vis, essence and currency prices are only looked up, never worked out from recipes: a price
     * of 2 with amount 5 gives 10, and a missing key gives RECIPES_NOT_FOUND.
     */
    private static double sized(IPriceMap<?> map, Object key, IMetaIngredient input) {
        double price = map.getPrice(key, CODE_RECIPES_NOT_FOUND);
        return price >= 0 ? price * input.getAmount() : price;
    }
}
