// Stand-in for Minecraft 1.7.10 net.minecraft.item.crafting.ShapelessRecipes: a shapeless recipe's items and output.
package net.minecraft.item.crafting;

import java.util.List;
import net.minecraft.item.ItemStack;

public class ShapelessRecipes implements IRecipe {
    public final ItemStack field_77580_a;
    public final List<ItemStack> field_77579_b;

    public ShapelessRecipes(ItemStack output, List<ItemStack> items) {
        field_77580_a = output;
        field_77579_b = items;
    }

    public ItemStack func_77571_b() { return field_77580_a; }
}
