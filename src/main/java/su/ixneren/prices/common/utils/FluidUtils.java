/*
 * Splits a filled fluid container into its filled stack, its fluid and its empty container. The
 * fluid container registry is tried first. Items implementing IFluidContainerItem are handled
 * second, and a null result means neither path produced both parts.
 */
package su.ixneren.prices.common.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

@UtilityClass
public class FluidUtils {
    @Getter
    @AllArgsConstructor
    public static class Data {
        private final ItemStack filledStack;
        private final FluidStack fluidStack;
        private final ItemStack emptyStack;
    }

    public Data process(ItemStack stack) {
        FluidStack fluidStack = FluidContainerRegistry.getFluidForFilledItem(stack);

        // The empty container is looked up only when the registry recognised a fluid.
        ItemStack emptyStack = fluidStack != null ? FluidContainerRegistry.drainFluidContainer(stack) : null;

        if (emptyStack == null && stack.field_151002_e instanceof IFluidContainerItem) {
            IFluidContainerItem api = (IFluidContainerItem) stack.field_151002_e;

            // Draining uses doDrain true, so it works on the stack returned by
            // StackUtils.copy(stack, 1) rather than on the caller's stack.
            emptyStack = StackUtils.copy(stack, 1);

            // Replaces any fluid the registry reported without an empty container.
            fluidStack = api.getFluid(emptyStack);

            if (fluidStack != null) {
                fluidStack = api.drain(emptyStack, fluidStack.amount, true);
            }
        }

        // Examples: an empty IFluidContainerItem gives a null fluid, and a failed drain also gives
        // null; either way the method returns null.
        if (fluidStack == null || emptyStack == null)
            return null;

        return new Data(stack, fluidStack, emptyStack);
    }
}
