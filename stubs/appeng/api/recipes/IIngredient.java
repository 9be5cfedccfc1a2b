// Stand-in for Applied Energistics 2 appeng.api.recipes.IIngredient: only the members the project calls.
package appeng.api.recipes;

import net.minecraft.item.ItemStack;

public interface IIngredient {
    ItemStack[] getItemStackSet();

    int getQty();
}
