// Stand-in for Minecraft 1.7.10 net.minecraft.item.crafting.FurnaceRecipes: the smelting list.
package net.minecraft.item.crafting;

import java.util.*;
import net.minecraft.item.*;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = Collections.synchronizedMap(new LinkedHashMap<>());

    public static FurnaceRecipes func_77602_a() { return INSTANCE; }
    public void func_151396_a(Item in, ItemStack out, float xp) { func_151394_a(new ItemStack(in, 1, 32767), out, xp); }
    /**
     * The experience value is ignored here; Minecraft also records it for the output.
     */
    public void func_151394_a(ItemStack in, ItemStack out, float xp) { smeltingList.put(in, out); }
    public Map<ItemStack, ItemStack> func_77599_b() { return smeltingList; }
}
