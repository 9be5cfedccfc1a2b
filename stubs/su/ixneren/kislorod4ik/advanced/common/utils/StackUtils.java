// Stand-in for the maker's StackUtils: only the members the project calls.
package su.ixneren.kislorod4ik.advanced.common.utils;

import java.util.Objects;

import net.minecraft.item.ItemStack;

public class StackUtils {
    public static boolean isItemStackEqualFast(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77973_b() == b.func_77973_b()
            && a.func_77960_j() == b.func_77960_j() && Objects.equals(a.func_77978_p(), b.func_77978_p());
    }
}
