/*
 * Sizeable ingredient holding one Forge fluid that can also be iterated as fluids.
 */
package su.ixneren.prices.common.data.ingredient.interfaces;

import net.minecraftforge.fluids.Fluid;

public interface IMetaIngredientFluid extends IMetaIngredient, IMetaIngredientSizeable , Iterable<Fluid> {

    Fluid getFluid();

}
