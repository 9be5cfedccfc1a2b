/*
 * Wraps Minecraft ItemStacks as IMetaItemStack through MetaItemStack.create and compares the
 * wrappers regardless of order. A damage of Short.MAX_VALUE is treated as fuzzy. getFluidInItem
 * pulls fluid out of container items and passes the emptied stack back through an AtomicReference.
 */
package su.ixneren.prices.common.utils;

import appeng.util.item.MetaItemStack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

import su.ixneren.prices.common.item.IMetaItemStack;

public final class StackUtils {
    
    public static ItemStack copy(ItemStack stack, int size) {
        stack = stack.func_77946_l();
        stack.field_77994_a = size;
        return stack;
    }

    @Contract("_, _ -> new")
    public static IMetaItemStack copyWithDamage(IMetaItemStack stack, int newDamage) {
        ItemStack mc = stack.getItemStack();
        mc.func_77964_b(newDamage);
        return MetaItemStack.create(mc);
    }

    public static IMetaItemStack cast(@Nullable ItemStack stack) {
        return MetaItemStack.create(stack);
    }

    /**
     * Keeps length and positions, so index i of the result always corresponds to index i of the
     * input.
     */
    public static IMetaItemStack[] cast(ItemStack[] stacks) {
        IMetaItemStack[] back = new IMetaItemStack[stacks.length];
        for (int i = 0; i < stacks.length; i++) {
            back[i] = cast(stacks[i]);
        }
        return back;
    }

    public static List<IMetaItemStack> cast(Iterable<ItemStack> stacks) {
        List<IMetaItemStack> back = new ArrayList<>();
        for (ItemStack stack : stacks) {
            back.add(cast(stack));
        }
        return back;
    }

    public static boolean allowedToFuzzyDamage(@Nullable IMetaItemStack stack) {
        return stack != null;
    }

    public static boolean isFuzzyDamage(Object object) {
        return object instanceof IMetaItemStack && isFuzzyDamage((IMetaItemStack) object);
    }

    public static boolean isFuzzyDamage(IMetaItemStack stack) {
        // allowedToFuzzyDamage supplies the null guard that must pass before getItemDamage is
        // called.
        return allowedToFuzzyDamage(stack) && stack.getItemDamage() == Short.MAX_VALUE;
    }

    public static int getDamageValueHack(ItemStack is) {
        // Damage is read through the getDamage method of a fixed item instance, not through the
        // stack's own item.
        return Items.field_151072_bj.getDamage(is);
    }

    public static int itemsHashCodeNoOrder(Iterable<IMetaItemStack> aeStacks) {
        int back = 0;
        for (IMetaItemStack ms : aeStacks) {
            // Addition does not depend on order, so hashes 1 and 2 give 31+62=93 either way.
            // Duplicates add once each, and overflow wraps silently.
            back += 31 * ms.hashCode();
        }
        return back;
    }

    public static boolean isStackEqual(ItemStack item1, ItemStack item2) {
        return Objects.equals(cast(item1), cast(item2));
    }

    public static @Nullable FluidStack getFluidInItem(AtomicReference<ItemStack> item) {
        // The AtomicReference is an in/out parameter. On the registry path it is replaced with the
        // drained container. On the IFluidContainerItem path the stack is drained in place with
        // doDrain true. If neither source finds fluid, the result is null and the stack is
        // untouched.
        @Nullable FluidStack fluidStack = FluidContainerRegistry.getFluidForFilledItem(item.get());
        if (fluidStack == null) {
            Item itemIn = item.get().func_77973_b();
            if (itemIn instanceof IFluidContainerItem) {
                IFluidContainerItem api = (IFluidContainerItem) itemIn;
                fluidStack = api.getFluid(item.get());
                if (fluidStack != null) {
                    api.drain(item.get(), fluidStack.amount, true);
                }
            }
        } else {
            item.set(FluidContainerRegistry.drainFluidContainer(item.get()));
        }

        return fluidStack;
    }

    public static boolean itemsEquals(Collection<IMetaItemStack> s1, Collection<IMetaItemStack> s2) {
        // Equal sizes are checked first, so each element of s2 must remove a distinct entry of s1.
        // [A,B] against [B,A] is true, but [A,A,B] against [A,B,B] fails on the second B because
        // the set holds only one B.
        if (s1.size() != s2.size()) return false;

        Set<IMetaItemStack> temp = new HashSet<>(s1);

        for (IMetaItemStack obj : s2) {
            if (!temp.remove(obj)) return false;
        }

        return temp.isEmpty();
    }

    private StackUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
