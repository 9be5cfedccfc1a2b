/*
 * Sizeable item ingredient made of one or more meta item stacks, which can be iterated. Indexed
 * access branches on the two concrete classes: MetaIngredientStack holds a single stack, and
 * MetaIngredientStacks holds a list of them. reHash is left to implementations.
 */
package su.ixneren.prices.common.data.ingredient.interfaces;

import su.ixneren.prices.common.data.ingredient.MetaIngredientStack;
import su.ixneren.prices.common.data.ingredient.MetaIngredientStacks;
import su.ixneren.prices.common.item.IMetaItemStack;

public interface IMetaIngredientStack extends IMetaIngredient, IMetaIngredientSizeable, Iterable<IMetaItemStack> {

    public IMetaIngredientStack reHash();

    public default boolean isSingle() {
        return amountStacks() == 1;
    }

    /**
     * Only index 0 is valid for MetaIngredientStack, and any other index throws. Every other
     * implementation is cast to MetaIngredientStacks, which throws ClassCastException for a third
     * class.
     */
    public default IMetaItemStack getStack(int index) {
        if (this instanceof MetaIngredientStack) {
            if (index != 0) {
                throw new RuntimeException("Cant get stack by index " + index + ", from single stacks");
            }
            return ((MetaIngredientStack)this).getStack();
        } else {
            return ((MetaIngredientStacks)this).getStacks().get(index);
        }
    }

    /**
     * Goes through getStack, so an empty stacks list fails here rather than returning null.
     */
    public default IMetaItemStack getFirstStack() {
        return getStack(0);
    }

    int amountStacks();

}
