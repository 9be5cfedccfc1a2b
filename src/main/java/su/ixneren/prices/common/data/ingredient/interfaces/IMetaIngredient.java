/*
 * Root type for every price-recipe ingredient, combining colored text output with meta
 * serialization. Its default methods test an ingredient's kind with instanceof, cast it to a
 * sub-interface, and route amount reads and writes through IMetaIngredientSizeable.
 */
package su.ixneren.prices.common.data.ingredient.interfaces;

import su.ixneren.prices.common.provider.IMetaSerializable;
import su.ixneren.prices.common.utils.IColoredToString;

public interface IMetaIngredient extends IColoredToString, IMetaSerializable {

    default boolean isStack() {
        return this instanceof IMetaIngredientStack;
    }

    default boolean isEnergy() {
        return this instanceof IMetaIngredientEnergy;
    }

    /**
     * Unchecked cast: calling this on a non-stack ingredient throws ClassCastException, so check
     * isStack first.
     */
    default IMetaIngredientStack getWithStack() {
        return (IMetaIngredientStack) this;
    }

    default IMetaIngredientFluid getWithFluid() {
        return (IMetaIngredientFluid) this;
    }

    /**
     * Sub-interfaces that redeclare getAmount abstractly replace this default.
     */
    default double getAmount(){
        if (this instanceof IMetaIngredientSizeable) {
            return ((IMetaIngredientSizeable) this).getSize();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * The double is truncated to long, so 2.7 stores 2 and -0.5 stores 0.
     */
    default void setAmount(double value){
        if (this instanceof IMetaIngredientSizeable) {
            ((IMetaIngredientSizeable) this).setSize((long) value);
        } else {
            throw new UnsupportedOperationException();
        }
    }

}
