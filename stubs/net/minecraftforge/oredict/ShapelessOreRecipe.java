// Stand-in for Forge 1.7.10 net.minecraftforge.oredict.ShapelessOreRecipe: a shapeless recipe whose items may be ore lists.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import net.minecraft.item.*;
import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe {
    private final ItemStack output;
    private final ArrayList<Object> input = new ArrayList<>();

    public ShapelessOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        for (Object o : recipe) input.add(ingredient(o));
    }

    static Object ingredient(Object o) {
        if (o instanceof String ore) return OreDictionary.getOres(ore);
        if (o instanceof Item item) return new ItemStack(item);
        if (o instanceof ItemStack s) return s.func_77946_l();
        throw new IllegalArgumentException("Invalid ore recipe ingredient: " + o);
    }

    public ArrayList<Object> getInput() { return input; }
    public ItemStack func_77571_b() { return output; }
}
