/*
 * Common contract for a single MetaRecipe and a MetaRecipes group. merge flattens either one into
 * a collection, and iteration yields the recipe itself, the group's recipes, or nothing for other
 * implementations.
 */
package su.ixneren.prices.common.data;

import com.google.common.collect.Iterators;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface IMetaRecipeResult extends Iterable<IMetaRecipe> {
    /**
     * end() runs on every level before adding. Nested groups recurse, so a group of groups is
     * fully flattened into to.
     */
    default void merge(Collection<IMetaRecipe> to) {
        end();

        if (this instanceof MetaRecipe) {
            to.add((MetaRecipe) this);
        }
        else if (this instanceof MetaRecipes) {
            for (IMetaRecipe recipe : ((MetaRecipes) this).getRecipes()) {
                recipe.merge(to);
            }
        }
    }

    @Override
    @NotNull default Iterator<IMetaRecipe> iterator() {
        if (this instanceof MetaRecipe) {
            return Iterators.singletonIterator((MetaRecipe) this);
        }
        else if (this instanceof MetaRecipes) {
            return ((MetaRecipes) this).getRecipes().iterator();
        }
        else {
            // Any other implementation iterates as empty, and its merge adds nothing.
            return Iterators.emptyIterator();
        }
    }

    IMetaRecipeResult end();
}
