// Stand-in for Applied Energistics 2 appeng.util.item.OreHelper: only the members the project calls.
package appeng.util.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class OreHelper {
    public static final OreHelper INSTANCE = new OreHelper();

    /**
     * Unlike Applied Energistics 2, which caches each item's ore result, this stub scans the whole
     * ore dictionary on every call.
     */
    public OreReference isOre(ItemStack is) {
        List<String> names = new ArrayList<>();
        for (String name : OreDictionary.getOreNames()) {
            for (ItemStack o : OreDictionary.getOres(name)) {
                int d = o.func_77960_j();
                if (o.func_77973_b() == is.func_77973_b() && (d == is.func_77960_j() || d == OreDictionary.WILDCARD_VALUE)) {
                    names.add(name);
                    break;
                }
            }
        }
        return names.isEmpty() ? null : new OreReference(names);
    }
}
