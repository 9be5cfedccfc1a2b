/*
 * Turns each IRecipe that CraftingManager.func_77594_a().func_77592_b() returns into a MetaRecipe.
 * For each of the four handled recipe classes, the recipe's input list goes through addManyInputs
 * and its func_77571_b() value becomes the output. The two ore dictionary classes build their
 * MetaRecipe with the extra "Ore" argument. Any other IRecipe class is skipped.
 */
package su.ixneren.prices.server.recipes;

import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import su.ixneren.prices.common.data.IMetaRecipeResult;
import su.ixneren.prices.common.data.MetaRecipe;
import su.ixneren.prices.common.data.MetaRecipes;

/**
 * Рецепты верстака: обычные и рудного словаря, с формой и без.
 */
public class CraftingRecipeModule implements IRecipeModule {
    @Override
    public IMetaRecipeResult collect() {
        MetaRecipes recipes = MetaRecipes.of();
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {
            // A recipe whose func_77571_b() is null is dropped before its class is checked, so the
            // addOutput call below never receives null from this module.
            if (recipe.func_77571_b() == null) continue;

            MetaRecipe metaRecipe;
            if (recipe instanceof ShapedRecipes) {
                metaRecipe = MetaRecipe.of(this).addManyInputs(((ShapedRecipes) recipe).field_77574_d);
            } else if (recipe instanceof ShapelessRecipes) {
                metaRecipe = MetaRecipe.of(this).addManyInputs(((ShapelessRecipes) recipe).field_77579_b);
            } else if (recipe instanceof ShapedOreRecipe) {
                metaRecipe = MetaRecipe.of(this, "Ore").addManyInputs(((ShapedOreRecipe) recipe).getInput());
            } else if (recipe instanceof ShapelessOreRecipe) {
                metaRecipe = MetaRecipe.of(this, "Ore").addManyInputs(((ShapelessOreRecipe) recipe).getInput());
            } else {
                continue;
            }
            // addOutput is chained onto whichever MetaRecipe the branch built, and the finished
            // recipe joins the MetaRecipes that collect returns.
            recipes.addRecipe(metaRecipe.addOutput(recipe.func_77571_b()));
        }
        return recipes;
    }
}
