/*
 * Builds one MetaRecipe per entry of the furnace recipe map: the key stack is added as the input
 * and the value stack as the output, with this module as the source.
 */
package su.ixneren.prices.server.recipes;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

import su.ixneren.prices.common.data.IMetaRecipeResult;
import su.ixneren.prices.common.data.MetaRecipe;
import su.ixneren.prices.common.data.MetaRecipes;

/**
 * Рецепты печи: один вход, один выход.
 */
public class SmeltingRecipeModule implements IRecipeModule {
    @Override
    public IMetaRecipeResult collect() {
        MetaRecipes recipes = MetaRecipes.of();
        for (Map.Entry<ItemStack, ItemStack> entry : FurnaceRecipes.func_77602_a().func_77599_b().entrySet()) {
            recipes.addRecipe(MetaRecipe.of(this).addInput(entry.getKey()).addOutput(entry.getValue()));
        }
        return recipes;
    }
}
