/*
 * Mana ingredient that must supply its own getAmount, not the sizeable default.
 */
package su.ixneren.prices.common.data.ingredient.interfaces;

public interface IMetaIngredientMana extends IMetaIngredient {

    double getAmount();

}
