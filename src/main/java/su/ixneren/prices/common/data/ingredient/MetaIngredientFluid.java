/*
 * Wraps a Forge Fluid with a long amount as an ingredient that can also be iterated as a
 * one-element sequence of fluids. The factories return null instead of an instance when given a
 * null Fluid or FluidStack, so callers, including decode, may receive null. Equality and hashing
 * use the fluid's name and the amount, and setSize changes the amount in place. A static
 * toColoredString lets other code format a fluid and amount without building an instance.
 */
package su.ixneren.prices.common.data.ingredient;

import com.google.common.collect.Iterators;

import java.io.IOException;
import java.util.Iterator;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientFluid;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

public class MetaIngredientFluid implements IMetaIngredientFluid {
    
    // сам флюид.
    protected final Fluid fluid;
    
    // кол-во.
    protected long size;
    
    //-------//-------//-------//-------//
    
    @Override
    public Fluid getFluid() {
        return this.fluid;
    }
    
    @Override
    public long getSize() {
        return this.size;
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public MetaIngredientFluid setSize(long size) {
        this.size = size;
        return this;
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public int hashCode() {
        // Identical names with equal sizes give equal hashes even for distinct Fluid objects,
        // matching equals below.
        return 31 * this.fluid.getName().hashCode() + Long.hashCode(this.size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final MetaIngredientFluid that = (MetaIngredientFluid) other;
        return this.size == that.size && this.fluid.getName().equals(that.fluid.getName());
    }

    //-------//-------//-------//-------//

    @Override
    public String toString() {
        return "MetaIngredientFluid(fluid=" + this.getFluid() + ", size=" + this.getSize() + ")";
    }

    @Override
    public String toColoredString(final boolean isWithColor) {
        return toColoredString(this.fluid, this.size, isWithColor);
    }

    public static String toColoredString(final Fluid fluid, long size, boolean isWithColor) {
        // A size of zero prints only the fluid name, for example "Fluid(water)", while size 1000
        // gives "FluidStack(water)x1000"; the colored forms add gray, green and yellow codes
        // around the same parts.
        if (size == 0) {
            return isWithColor ?
                String.format("§7Fluid(§a%s§7)", fluid.getName()) :
                String.format("Fluid(%s)", fluid.getName());
        }
        
        return isWithColor ?
            String.format("§7FluidStack(§a%s§7)x§e%s", fluid.getName(), size) :
            String.format("FluidStack(%s)x%s", fluid.getName(), size);
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public @NotNull Iterator<Fluid> iterator() {
        // Guava's singleton iterator yields this fluid once and then ends.
        return Iterators.singletonIterator(this.fluid);
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public void encode(MetaSerializableOutputStream output) throws IOException {
        output.writeObject(this.fluid);
        output.writeLong(this.size);
    }

    public static IMetaIngredientFluid decode(final MetaSerializableInputStream input) throws IOException {
        // Returns null if the stored object was null, because of() maps a null fluid to null.
        return of((Fluid) input.readObject(), input.readLong());
    }
    
    //-------//-------//-------//-------//
    
    private MetaIngredientFluid(Fluid fluid, long size) {
        this.fluid = fluid;
        this.size = size;
    }
    
    //-------//-------//-------//-------//

    @SuppressWarnings("ConstantConditions")
    public static MetaIngredientFluid of(Fluid fluid, long size) {
        return fluid != null ? new MetaIngredientFluid(fluid, size) : null;
    }

    @SuppressWarnings("ConstantConditions")
    public static MetaIngredientFluid of(FluidStack fluidStack, long size) {
        // Only the fluid is taken from the stack; its own amount is ignored in favor of the size
        // argument.
        return fluidStack != null ? new MetaIngredientFluid(fluidStack.getFluid(), size) : null;
    }

    @SuppressWarnings("ConstantConditions")
    public static MetaIngredientFluid of(FluidStack fluidStack) {
        // The FluidStack's int amount widens to long as the size.
        return fluidStack != null ? new MetaIngredientFluid(fluidStack.getFluid(), fluidStack.amount) : null;
    }
}
