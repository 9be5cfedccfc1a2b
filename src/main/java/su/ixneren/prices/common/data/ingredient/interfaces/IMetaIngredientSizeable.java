/*
 * Ingredient with a whole-number size that the base amount accessors read and write.
 */
package su.ixneren.prices.common.data.ingredient.interfaces;

public interface IMetaIngredientSizeable extends IMetaIngredient {

    long getSize();
    IMetaIngredientSizeable setSize(long size);

}
