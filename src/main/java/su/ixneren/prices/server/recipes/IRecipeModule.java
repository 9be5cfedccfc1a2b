package su.ixneren.prices.server.recipes;

import su.ixneren.prices.common.data.IMetaRecipeResult;

/**
 * Источник рецептов. Имя класса *RecipeModule даёт source рецептов (MetaRecipe.of(this)).
 */
public interface IRecipeModule {
    IMetaRecipeResult collect();
}
