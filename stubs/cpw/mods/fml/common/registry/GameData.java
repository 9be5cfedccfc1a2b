// Stand-in for FML 1.7.10 cpw.mods.fml.common.registry.GameData: only the item registry getter.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameData {
    @SuppressWarnings("unchecked")
    public static FMLControlledNamespacedRegistry<Item> getItemRegistry() {
        return (FMLControlledNamespacedRegistry<Item>) Item.field_150901_e;
    }
}
