/*
 * Turns values into display strings, mainly for the arguments of a format call.
 */
package su.ixneren.prices.common.utils;

import appeng.util.item.MetaAEStackAccessor;

import lombok.val;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.prices.common.data.ingredient.MetaIngredientFluid;
import su.ixneren.prices.common.item.IMetaItemStack;

public final class ToStringUtils {

    public static String toString(Object object, boolean withDisplayNames) {
        if (object == null) {
            return "null";
        } else if (object instanceof IColoredToString) {
            return ((IColoredToString)object).toColoredString(withDisplayNames);
        } else if (object instanceof IMetaItemStack) {
            val stack = (IMetaItemStack)object;
            // The display name is prepended with no separator, giving "Name<id:damage>" with the
            // tag in brackets when present.
            val prefix = withDisplayNames ? stack.getDisplayName() : "";
            if (stack.hasTagCompound()) {
                return prefix + String.format("<%s:%s>[%s]", MetaAEStackAccessor.getMCId(stack), stack.getItemDamage(), stack.getTagCompound());
            } else {
                return prefix + String.format("<%s:%s>", MetaAEStackAccessor.getMCId(stack), stack.getItemDamage());
            }
        } else if (object instanceof FluidStack) {
            val fluidStack = (FluidStack)object;
            return MetaIngredientFluid.toColoredString(fluidStack.getFluid(), fluidStack.amount, withDisplayNames);
        } else if (object instanceof Fluid) {
            val fluid = (Fluid) object;
            // A bare Fluid has no amount, so 0 is passed.
            return MetaIngredientFluid.toColoredString(fluid, 0L, withDisplayNames);
        } else {
            return String.valueOf(object);
        }
    }

    public static Object[] processArgs(Object[] args, boolean withDisplayName) {
        // Overwrites the caller's array in place and returns that same array, so it can be passed
        // straight on as varargs.
        for (int i = 0; i < args.length; i++) {
            args[i] = toString(args[i], withDisplayName);
        }
        return args;
    }

    private ToStringUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
