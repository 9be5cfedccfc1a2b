// Stand-in for Applied Energistics 2 appeng.util.Platform: only the members the project calls.
package appeng.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;

public class Platform {
    public static boolean NBTEqualityTest(NBTBase a, NBTBase b) { return Objects.equals(a, b); }

    /**
     * Any non-ItemStack, IAEItemStack included, gets String.valueOf text here, while the AE2
     * method unwraps an IAEItemStack to its item's name.
     */
    public static String getItemDisplayName(Object o) {
        return o instanceof ItemStack ? ((ItemStack) o).func_82833_r() : String.valueOf(o);
    }

    public static List<String> getTooltip(Object o) {
        // An IAEItemStack gives an empty list here; AE2's method unwraps it to its ItemStack's
        // tooltip first.
        return o instanceof ItemStack ? ((ItemStack) o).func_82840_a(null, false) : new ArrayList<>();
    }
}
