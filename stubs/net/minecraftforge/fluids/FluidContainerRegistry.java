// Stand-in for Forge 1.7.10 net.minecraftforge.fluids.FluidContainerRegistry: filled/empty container pairs.
package net.minecraftforge.fluids;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {
    private record Container(FluidStack fluid, ItemStack filled, ItemStack empty) {}

    private static final List<Container> containers = new CopyOnWriteArrayList<>();

    /**
     * Unlike Forge, which rejects a filled item already registered, this stub adds duplicates, and
     * lookup returns the first.
     */
    public static boolean registerFluidContainer(FluidStack fluid, ItemStack filled, ItemStack empty) {
        if (fluid == null || filled == null) return false;
        containers.add(new Container(fluid.copy(), filled.func_77946_l(), empty == null ? null : empty.func_77946_l()));
        return true;
    }

    private static Container find(ItemStack s) {
        if (s == null) return null;
        for (Container c : containers)
            if (c.filled.field_151002_e == s.field_151002_e && c.filled.field_77991_e == s.field_77991_e) return c;
        return null;
    }

    public static FluidStack getFluidForFilledItem(ItemStack filled) {
        Container c = find(filled);
        return c == null ? null : c.fluid.copy();
    }

    public static ItemStack drainFluidContainer(ItemStack filled) {
        Container c = find(filled);
        return c == null || c.empty == null ? null : c.empty.func_77946_l();
    }
}
