// Stand-in for Forge 1.7.10 net.minecraftforge.oredict.OreDictionary: ore name -> item stacks.
package net.minecraftforge.oredict;

import java.util.*;
import net.minecraft.item.*;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;
    private static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<>();

    public static synchronized void registerOre(String name, ItemStack ore) {
        ores.computeIfAbsent(name, k -> new ArrayList<>()).add(ore.func_77946_l());
    }

    public static void registerOre(String name, Item ore) { registerOre(name, new ItemStack(ore, 1, 0)); }

    public static synchronized ArrayList<ItemStack> getOres(String name) {
        ArrayList<ItemStack> list = ores.get(name);
        return list != null ? list : new ArrayList<>();
    }

    public static synchronized boolean doesOreNameExist(String name) { return ores.containsKey(name); }
    public static synchronized String[] getOreNames() { return ores.keySet().toArray(new String[0]); }
}
