/*
 * Ingredient sized by a count of one currency, named by its id.
 */
package su.ixneren.prices.common.data.ingredient.interfaces;

public interface IMetaIngredientCurrency extends IMetaIngredient, IMetaIngredientSizeable {

    String getCurrencyId();

}
