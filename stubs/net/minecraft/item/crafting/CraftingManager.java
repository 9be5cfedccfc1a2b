// Stand-in for Minecraft 1.7.10 net.minecraft.item.crafting.CraftingManager: the crafting recipe list.
package net.minecraft.item.crafting;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.item.*;

public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<IRecipe> recipes = new CopyOnWriteArrayList<>();

    public static CraftingManager func_77594_a() { return INSTANCE; }
    public List<IRecipe> func_77592_b() { return recipes; }

    private static ItemStack stack(Object o) {
        return o instanceof Item item ? new ItemStack(item) : ((ItemStack) o).func_77946_l();
    }

    public ShapedRecipes func_92103_a(ItemStack out, Object... params) {
        List<String> rows = new ArrayList<>();
        int i = 0;
        if (params[0] instanceof String[] a) {
            rows.addAll(List.of(a));
            i = 1;
        } else {
            while (params[i] instanceof String s) {
                rows.add(s);
                i++;
            }
        }
        Map<Character, ItemStack> keys = new HashMap<>();
        for (; i < params.length; i += 2) keys.put((Character) params[i], stack(params[i + 1]));
        int w = rows.get(0).length(), h = rows.size();
        ItemStack[] items = new ItemStack[w * h];
        for (int k = 0; k < items.length; k++) {
            ItemStack s = keys.get(rows.get(k / w).charAt(k % w));
            items[k] = s == null ? null : s.func_77946_l();
        }
        ShapedRecipes recipe = new ShapedRecipes(w, h, items, out);
        recipes.add(recipe);
        return recipe;
    }

    public void func_77596_b(ItemStack out, Object... params) {
        List<ItemStack> items = new ArrayList<>();
        for (Object o : params) items.add(stack(o));
        recipes.add(new ShapelessRecipes(out, items));
    }
}
