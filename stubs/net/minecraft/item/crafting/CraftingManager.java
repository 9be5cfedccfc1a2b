// Stand-in for Minecraft 1.7.10 net.minecraft.item.crafting.CraftingManager: the crafting recipe list.
package net.minecraft.item.crafting;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.item.*;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<IRecipe> recipes = new CopyOnWriteArrayList<>();

    public static CraftingManager func_77594_a() { return INSTANCE; }
    public List<IRecipe> func_77592_b() { return recipes; }

    private static ItemStack stack(Object o) {
        return o instanceof Item item ? new ItemStack(item) : ((ItemStack) o).func_77946_l();
    }

    public ShapedRecipes func_92103_a(ItemStack out, Object... params) {
        // The pattern is read as Forge's ore recipe reads it; here every key is an item or a stack.
        ShapedOreRecipe shape = new ShapedOreRecipe(out, params);
        Object[] input = shape.getInput();
        ShapedRecipes recipe = new ShapedRecipes(shape.width, input.length / shape.width, Arrays.copyOf(input, input.length, ItemStack[].class), out);
        recipes.add(recipe);
        return recipe;
    }

    public void func_77596_b(ItemStack out, Object... params) {
        List<ItemStack> items = new ArrayList<>();
        for (Object o : params) items.add(stack(o));
        recipes.add(new ShapelessRecipes(out, items));
    }
}
