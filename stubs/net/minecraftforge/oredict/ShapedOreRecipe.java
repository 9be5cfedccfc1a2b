// Stand-in for Forge 1.7.10 net.minecraftforge.oredict.ShapedOreRecipe: a shaped recipe whose slots may be ore lists.
package net.minecraftforge.oredict;

import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {
    private final ItemStack output;
    private final Object[] input;
    public final int width;

    public ShapedOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        List<String> rows = new ArrayList<>();
        int i = 0;
        if (recipe[0] instanceof String[] a) {
            rows.addAll(List.of(a));
            i = 1;
        } else {
            while (recipe[i] instanceof String s) {
                rows.add(s);
                i++;
            }
        }
        Map<Character, Object> keys = new HashMap<>();
        for (; i < recipe.length; i += 2) keys.put((Character) recipe[i], ShapelessOreRecipe.ingredient(recipe[i + 1]));
        width = rows.get(0).length();
        input = new Object[width * rows.size()];
        for (int k = 0; k < input.length; k++) input[k] = keys.get(rows.get(k / width).charAt(k % width));
    }

    public Object[] getInput() { return input; }
    public ItemStack func_77571_b() { return output; }
}
