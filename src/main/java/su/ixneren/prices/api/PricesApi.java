/*
 * Declares the price lookups for item stacks, fluids and fluid stacks, each in a min form and a
 * max form, together with tooltip generation. getInstance lazily creates one implementation for
 * the effective side, and later calls reuse it. In AbstractPricesApi a negative result means no
 * price, and the has methods test for a result of zero or more.
 */
package su.ixneren.prices.api;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import ru.justagod.cutter.invoke.Invoke;

public interface PricesApi {

    /**
     * The lambda sets the AtomicReference only when Invoke runs it on the matching side;
     * requireNonNull throws if nothing was set, so the instance is never left null. Client sides
     * get ClientPricesApi and others get ServerPricesApi.
     */
    static PricesApi getInstance() {
        if (AbstractPricesApi.instance == null) {
            AtomicReference<PricesApi> ref = new AtomicReference<>();
            if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
                Invoke.client(() -> ref.set(new ClientPricesApi()));
            } else {
                Invoke.server(() -> ref.set(new ServerPricesApi()));
            }
            AbstractPricesApi.instance = Objects.requireNonNull(ref.get());
        }
        return AbstractPricesApi.instance;
    }

    double getPrice(ItemStack stack);
    double getStackPrice(ItemStack stack);
    double getPrice(Fluid fluid);
    double getStackPrice(FluidStack fluid);
    boolean hasPrice(Fluid fluid);
    boolean hasPrice(FluidStack fluid);
    boolean hasPrice(ItemStack stack);

    /**
     * whenMinAbsent lets a missing max price fall back to the min price.
     */
    double getMaxPrice(ItemStack stack, boolean whenMinAbsent);
    double getMaxPrice(ItemStack stack);
    double getStackMaxPrice(ItemStack stack, boolean whenMinAbsent);
    double getStackMaxPrice(ItemStack stack);
    double getMaxPrice(Fluid fluid, boolean whenMinAbsent);
    double getMaxPrice(Fluid fluid);
    double getStackMaxPrice(FluidStack fluid, boolean whenMinAbsent);
    double getStackMaxPrice(FluidStack fluid);
    boolean hasMaxPrice(Fluid fluid);
    boolean hasMaxPrice(FluidStack fluid);
    boolean hasMaxPrice(ItemStack stack);

    void generateTooltipPrice(ItemStack stack, Collection<String> to);

}
