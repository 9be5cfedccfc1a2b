package su.ixneren.prices.common.data.ingredient.interfaces;

import thaumcraft.api.aspects.Aspect;

/**
 * Sizeable, so the default getAmount reads getSize as a double.
 */
public interface IMetaIngredientVis extends IMetaIngredient, IMetaIngredientSizeable {

    Aspect getAspect();

}
