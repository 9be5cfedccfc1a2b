/*
 * Wraps one IMetaItemStack with a separate long count as an item ingredient whose stack list has
 * exactly one entry. The hash is computed ahead of time into alreadyHash: every factory calls
 * reHash before returning, and setSize recomputes it, so hashCode stays in step with the size.
 * Factories return null for a null meta stack, and the ItemStack factories convert through
 * StackUtils.cast first. Iteration lazily creates and then reuses a singleton list of the stack.
 */
package su.ixneren.prices.common.data.ingredient;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientStack;
import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;
import su.ixneren.prices.common.utils.StackUtils;
import su.ixneren.prices.common.utils.ToStringUtils;

public class MetaIngredientStack implements IMetaIngredientStack {
    
    // стакфы.
    protected final IMetaItemStack stack;
    
    // кэш коллекции со стака.
    protected Collection<IMetaItemStack> cachedSingleCollection;
    
    // кэш хеша.
    protected int alreadyHash = Integer.MIN_VALUE;
    
    // кол-во.
    protected long size;
    
    //-------//-------//-------//-------//
    
    private MetaIngredientStack(final IMetaItemStack stack, long size) {
        this.stack = stack;
        this.size = size;
    }
    
    //-------//-------//-------//-------//
    
    public static MetaIngredientStack of(final ItemStack itemStack) {
        // The size is read from the given ItemStack rather than from the converted meta stack.
        return of(StackUtils.cast(itemStack), itemStack.field_77994_a);
    }
    
    public static MetaIngredientStack of(final ItemStack itemStack, long size) {
        return of(StackUtils.cast(itemStack), size);
    }
    
    @SuppressWarnings("ConstantConditions")
    public static MetaIngredientStack of(final IMetaItemStack stackItem, long size) {
        return stackItem != null ? new MetaIngredientStack(stackItem, size).reHash() : null;
    }

    @SuppressWarnings("ConstantConditions")
    public static MetaIngredientStack of(final IMetaItemStack stack) {
        // The count starts as the meta stack's own getStackSize, but later setSize calls change
        // only this wrapper's size.
        return stack != null ? new MetaIngredientStack(stack, stack.getStackSize()).reHash() : null;
    }

    //-------//-------//-------//-------//
    
    public IMetaItemStack getStack() {
        return this.stack;
    }
    
    @Override
    public long getSize() {
        return this.size;
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public @NotNull Iterator<IMetaItemStack> iterator() {
        // Built on first use and kept, which stays valid because stack is final.
        if (this.cachedSingleCollection == null) {
            this.cachedSingleCollection = Collections.singletonList(this.stack);
        }
        return this.cachedSingleCollection.iterator();
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final MetaIngredientStack that = (MetaIngredientStack) other;
        return this.size == that.size && Objects.equals(this.stack, that.stack);
    }
    
    @Override
    public MetaIngredientStack reHash() {
        // Objects.hashCode yields 0 for a null stack; the result is then mixed with the size, so a
        // stack hash of 7 and a size of 2 give 31*7+2 = 219.
        this.alreadyHash = Objects.hashCode(this.stack);
        this.alreadyHash = 31 * this.alreadyHash + Long.hashCode(this.size);

        return this;
    }
    
    @Override
    public int amountStacks() {
        return 1;
    }
    
    @Override
    public MetaIngredientStack setSize(long size) {
        this.size = size;
        // Recomputing keeps hashCode consistent with equals after the size changes; without it the
        // hash would still reflect the old size.
        return this.reHash();
    }
    
    @Override
    public int hashCode() {
        return this.alreadyHash;
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public String toColoredString(boolean isWithColor) {
        return isWithColor ?
            String.format("§7Stack(§a%s§7)x§e%s", ToStringUtils.toString(this.stack, isWithColor), this.size) :
            String.format("Stack(%s)x%s", ToStringUtils.toString(this.stack, isWithColor), this.size);
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public void encode(MetaSerializableOutputStream output) throws IOException {
        output.writeObject(this.stack);
        output.writeLong(this.size);
    }
    
    public static IMetaIngredientStack decode(MetaSerializableInputStream stream) throws IOException {
        // A null stack in the stream makes of() return null instead of an instance.
        return of((IMetaItemStack) stream.readObject(), stream.readLong());
    }
}
