// Stand-in for FML 1.7.10 cpw.mods.fml.common.registry.GameRegistry: item and recipe registration.
package cpw.mods.fml.common.registry;

import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.util.RegistryNamespaced;

public class GameRegistry {
    public static class UniqueIdentifier {
        public final String modId, name;

        public UniqueIdentifier(String id) {
            int i = id.indexOf(':');
            modId = id.substring(0, i);
            name = id.substring(i + 1);
        }
    }

    public static synchronized void registerItem(Item item, String name) {
        RegistryNamespaced registry = Item.field_150901_e;
        int id = 1;
        while (registry.func_148754_a(id) != null) id++;
        // A name without a colon gets the minecraft: prefix here, while FML prefixes the mod id of
        // the mod being loaded.
        registry.func_148756_a(id, name.indexOf(':') < 0 ? "minecraft:" + name : name, item);
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
        String name = Item.field_150901_e.func_148750_c(item);
        return name == null ? null : new UniqueIdentifier(name);
    }

    public static void addRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_92103_a(output, params);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        CraftingManager.func_77594_a().func_77596_b(output, params);
    }

    public static void addRecipe(IRecipe recipe) { CraftingManager.func_77594_a().func_77592_b().add(recipe); }

    public static void addSmelting(Item input, ItemStack output, float xp) {
        FurnaceRecipes.func_77602_a().func_151396_a(input, output, xp);
    }
}
