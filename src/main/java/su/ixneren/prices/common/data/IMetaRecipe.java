/*
 * Builder-style contract for one recipe: inputs and outputs are added as raw objects or
 * ingredients, energy costs are added in EU and RF, and a source and priority are kept. Every
 * mutator returns an IMetaRecipe so calls can chain. It is also an IMetaRecipeResult and
 * IMetaSerializable.
 */
package su.ixneren.prices.common.data;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Collection;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredient;
import su.ixneren.prices.common.provider.IMetaSerializable;

public interface IMetaRecipe extends IMetaRecipeResult, IMetaSerializable {
    String getSource();

    int getPriority();

    IMetaRecipe setPriority(int value);

    IMetaRecipe addPriority(int value);

    IMetaRecipe setTempPriority(int value);
    
    IMetaRecipe addTempPriority(int value);

    /**
     * The array and Collection forms take many inputs in one call.
     */
    IMetaRecipe addManyInputs(Object[] array);

    IMetaRecipe addManyInputs(Collection<?> list);

    IMetaRecipe addManyOutputs(Object[] array);

    IMetaRecipe addManyOutputs(Collection<?> list);

    IMetaRecipe addInput(Object object);

    IMetaRecipe addOutput(Object object);

    IMetaRecipe addInput(IMetaIngredient input);

    IMetaRecipe addOutput(IMetaIngredient input);

    IMetaRecipe addEU(double eu);

    IMetaRecipe addRF(double rf);

    ObjectList<IMetaIngredient> getInputs();

    ObjectList<IMetaIngredient> getOutputs();

    /**
     * Narrows the inherited end() so a chain can continue with recipe methods.
     */
    @Override
    IMetaRecipe end();
}
