/*
 * Implements the PricesApi lookups on top of a PricesMatherData table that subclasses supply
 * through getData, using negative infinity for a missing price and treating any value of zero or
 * more as present. Item lookups go through the private getPrice(stack, min), which tries a
 * max-damage form of the stack, then a fluid container split into empty container plus fluid, then
 * the plain stack. Stack variants multiply a unit price by field_77994_a or the fluid amount, and
 * max variants can fall back to the min price. generateTooltipPrice turns the same lookups into
 * tooltip lines.
 */
package su.ixneren.prices.api;

import appeng.util.item.MetaItemStack;

import java.util.Collection;
import java.util.function.DoubleConsumer;
import java.util.function.ToDoubleBiFunction;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.common.utils.FluidUtils;
import su.ixneren.prices.common.utils.PricesCode;

public abstract class AbstractPricesApi implements PricesApi {

    /**
     * Assigned only by PricesApi.getInstance, which creates it once for the effective side and
     * returns it on every later call.
     */
    static PricesApi instance;

    /**
     * Table behind every lookup; a null result makes privateGetPrice0 report no price.
     */
    protected abstract PricesMatherData getData();

    // Sum of both prices, or negative infinity when either one is missing
    private static double concat(double a, double b) {
        // Zero counts as present, so concat(0, 3) gives 3, while concat(5, negative infinity)
        // gives negative infinity and one missing half hides the other.
        if (a >= 0 && b >= 0) return a + b;
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Returns at the first path that applies; min picks the min or max table through getPrice0.
     */
    private double getPrice(ItemStack stack, boolean min) {
        Item item = stack.func_77973_b();
        // When func_77645_m holds, the first key is a stack whose damage is set to getMaxDamage,
        // so stacks differing only in damage share one price; a negative result falls through to
        // the fluid and plain lookups.
        if (item.func_77645_m()) {
            ItemStack stackCopy = stack.func_77946_l();
            // Damage is set through the base Item.setDamage, not the stack's own item
            Items.field_151072_bj.setDamage(stackCopy, item.getMaxDamage(stack));
            double result = getPrice0(MetaItemStack.create(stackCopy), min);
            if (result >= 0)
                return result;
        }
        // A non-null result means the stack holds a fluid: the price is the empty container's plus
        // the whole fluid stack's, e.g. container 5 and fluid 0.01 per unit at amount 1000 gives 5
        // + 10 = 15. Only the fluid half falls back to its min price in max mode, and the plain
        // stack is never looked up here even if concat returns negative infinity.
        FluidUtils.Data data = FluidUtils.process(stack);
        if (data != null) {
            return concat(
                    getPrice0(MetaItemStack.create(data.getEmptyStack()), min),
                    min
                            ? getStackPrice(data.getFluidStack())
                            : getStackMaxPrice(data.getFluidStack(), true)
            );
        }
        return getPrice0(MetaItemStack.create(stack), min);
    }

    @Override
    public double getPrice(ItemStack stack) {
        return getPrice(stack, true);
    }

    @Override
    public double getPrice(Fluid fluid) {
        return getMinPrice0(fluid);
    }

    @Override
    public boolean hasPrice(Fluid fluid) {
        return getPrice(fluid) >= 0;
    }

    @Override
    public boolean hasPrice(FluidStack fluid) {
        return fluid != null && hasPrice(fluid.getFluid());
    }

    @Override
    public boolean hasPrice(ItemStack stack) {
        return getPrice(stack) >= 0;
    }

    @Override
    public double getStackPrice(ItemStack stack) {
        double price = getPrice(stack);
        // E.g. a unit price of 2.5 and field_77994_a of 4 gives 10.
        return price >= 0 ? price * stack.field_77994_a : Double.NEGATIVE_INFINITY;
    }

    @Override
    public double getStackPrice(FluidStack stack) {
        if (stack != null) {
            double price = getPrice(stack.getFluid());
            // The per-unit fluid price is scaled by amount, e.g. 0.01 at 500 gives 5.
            return price >= 0 ? price * stack.amount : Double.NEGATIVE_INFINITY;
        }
        return Double.NEGATIVE_INFINITY;
    }

    @Override
    public double getMaxPrice(ItemStack stack, boolean whenMinAbsent) {
        // Max price first; the min price is used only when the flag is set and no max price is
        // found.
        double price = getPrice(stack, false);
        if (price < 0 && whenMinAbsent) {
            price = getPrice(stack, true);
        }
        return price;
    }

    @Override
    public double getMaxPrice(ItemStack stack) {
        return getMaxPrice(stack, false);
    }

    @Override
    public double getStackMaxPrice(ItemStack stack, boolean whenMinAbsent) {
        double price = getMaxPrice(stack, whenMinAbsent);
        return price >= 0 ? price * stack.field_77994_a : Double.NEGATIVE_INFINITY;
    }

    @Override
    public double getStackMaxPrice(ItemStack stack) {
        return getStackMaxPrice(stack, false);
    }

    @Override
    public double getMaxPrice(Fluid fluid, boolean whenMinAbsent) {
        // Looks the Fluid up directly with the same fallback rule as the item version, with no
        // container handling.
        double price = getMaxPrice0(fluid);
        if (price < 0 && whenMinAbsent) {
            price = getMinPrice0(fluid);
        }
        return price;
    }

    @Override
    public double getMaxPrice(Fluid fluid) {
        return getMaxPrice(fluid, false);
    }

    @Override
    public double getStackMaxPrice(FluidStack stack, boolean whenMinAbsent) {
        if (stack != null) {
            double price = getMaxPrice(stack.getFluid(), whenMinAbsent);
            return price >= 0 ? price * stack.amount : Double.NEGATIVE_INFINITY;
        }
        return Double.NEGATIVE_INFINITY;
    }

    @Override
    public double getStackMaxPrice(FluidStack stack) {
        return getStackMaxPrice(stack, false);
    }

    @Override
    public boolean hasMaxPrice(Fluid fluid) {
        return getMaxPrice(fluid) >= 0;
    }

    @Override
    public boolean hasMaxPrice(FluidStack fluid) {
        return fluid != null && hasMaxPrice(fluid.getFluid());
    }

    @Override
    public boolean hasMaxPrice(ItemStack stack) {
        return getMaxPrice(stack) >= 0;
    }

    @Override
    public void generateTooltipPrice(ItemStack stack, Collection<String> to) {
        // Plain items get two lines; fluid containers get up to eight, each added only when its
        // price is zero or more.
        FluidUtils.Data data = FluidUtils.process(stack);
        if (data == null) {
            // Uses getPrice(stack, true), so the max-damage path applies here, and formats with
            // formatPiecesPrice instead of formatPrice.
            runIfHasPrice(
                    getPrice(stack, true),
                    price -> to.add("§8Минимальная цена§f: §a" + PricesCode.formatPiecesPrice(price, PricesCode.dependName(price)))
            );
            runIfHasPrice(
                    getPrice(stack, false),
                    price -> to.add("§8Максимальная цена§f: §a" + PricesCode.formatPiecesPrice(price, PricesCode.dependName(price)))
            );
        } else {
            MetaItemStack object = MetaItemStack.create(data.getEmptyStack());
            // The container is looked up directly with getMinPrice0, skipping the max-damage path
            // that getPrice(stack, min) would try.
            runIfHasPrice(
                    concat(
                            getMinPrice0(object),
                            getStackPrice(data.getFluidStack())
                    ),
                    price -> to.add("§8Минимальная цена с жидкостью§f: §a" + PricesCode.formatPrice(price, PricesCode.dependName(price)))
            );
            // Only the fluid half falls back to its min price; a container without a max price
            // makes the whole line absent.
            runIfHasPrice(
                    concat(
                            getMaxPrice0(object),
                            getStackMaxPrice(data.getFluidStack(), true)
                    ),
                    price -> to.add("§8Максимальная цена с жидкостью§f: §a" + PricesCode.formatPrice(price, PricesCode.dependName(price)))
            );
            // The fluid's own unit prices, formatted per 1000 units by passing 1000d to
            // formatPrice.
            runIfHasPrice(
                    data.getFluidStack().getFluid(),
                    price -> to.add(String.format("§8Минимальная цена за 1000mb §7(%s)§f: §a%s", data.getFluidStack().getLocalizedName(), PricesCode.formatPrice(price, 1000d, PricesCode.dependName(price)))),
                    price -> to.add(String.format("§8Максимальная цена за 1000mb §7(%s)§f: §a%s", data.getFluidStack().getLocalizedName(), PricesCode.formatPrice(price, 1000d, PricesCode.dependName(price))))
            );
            runIfHasPrice(
                    MetaItemStack.create(data.getEmptyStack()),
                    price -> to.add("§8Минимальная цена без жидкости§f: §a" + PricesCode.formatPrice(price, PricesCode.dependName(price))),
                    price -> to.add("§8Максимальная цена без жидкости§f: §a" + PricesCode.formatPrice(price, PricesCode.dependName(price)))
            );
        }
    }

    protected void runIfHasPrice(double price, DoubleConsumer consumer) {
        if (price >= 0) consumer.accept(price);
    }

    /**
     * Runs the min consumer and then the max consumer, each only when its own price is present.
     */
    protected void runIfHasPrice(Object object, DoubleConsumer consumerMin, DoubleConsumer consumerMax) {
        double price = getMinPrice0(object);
        runIfHasPrice(price, consumerMin);
        price = getMaxPrice0(object);
        runIfHasPrice(price, consumerMax);
    }

    protected double getPrice0(Object object, boolean min) {
        return min ? getMinPrice0(object) : getMaxPrice0(object);
    }

    protected double getMinPrice0(Object object) {
        // Negative infinity is passed as the second argument, the same value used here for a
        // missing price.
        return privateGetPrice0(object, (data, obj) -> data.getPrice(obj, Double.NEGATIVE_INFINITY));
    }

    protected double getMaxPrice0(Object object) {
        return privateGetPrice0(object, (data, obj) -> data.getMaxPrice(obj, Double.NEGATIVE_INFINITY));
    }

    /**
     * A null object or null table gives negative infinity without calling the getter.
     */
    protected double privateGetPrice0(Object object, ToDoubleBiFunction<PricesMatherData, Object> getter) {
        if (object != null) {
            PricesMatherData data = getData();
            if (data != null) {
                return getter.applyAsDouble(data, object);
            }
        }
        return Double.NEGATIVE_INFINITY;
    }
}
