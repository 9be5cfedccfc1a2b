/*
 * Collects several IMetaRecipe objects in insertion order as one IMetaRecipeResult. Duplicates and
 * nulls are kept as given, and end() returns the same object without checking or sealing anything.
 */
package su.ixneren.prices.common.data;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

@SuppressWarnings("unused")
public class MetaRecipes implements IMetaRecipeResult {
    private final ObjectList<IMetaRecipe> recipes = new ObjectArrayList<>();
    public MetaRecipes addRecipe(IMetaRecipe recipe) {
        recipes.add(recipe);
        return this;
    }
    @Override
    public IMetaRecipeResult end() {
        return this;
    }
    public ObjectList<IMetaRecipe> getRecipes() {
        return recipes;
    }
    private MetaRecipes() {}
    public static MetaRecipes of() {
        return new MetaRecipes();
    }
}
