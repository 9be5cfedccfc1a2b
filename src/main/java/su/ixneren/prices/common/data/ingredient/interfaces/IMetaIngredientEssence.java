/*
 * Sizeable ingredient measured in one Thaumcraft aspect as essence.
 */
package su.ixneren.prices.common.data.ingredient.interfaces;

import thaumcraft.api.aspects.Aspect;

public interface IMetaIngredientEssence extends IMetaIngredient, IMetaIngredientSizeable {

    Aspect getAspect();

}
