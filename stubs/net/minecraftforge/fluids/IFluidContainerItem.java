// Stand-in for Forge 1.7.10 net.minecraftforge.fluids.IFluidContainerItem: only the members the project calls.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public interface IFluidContainerItem {
    FluidStack getFluid(ItemStack container);

    FluidStack drain(ItemStack container, int maxDrain, boolean doDrain);
}
