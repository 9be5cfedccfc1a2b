/*
 * Represents a group of item stacks sharing one count, such as all entries of an ore dictionary
 * name. Factories convert ItemStack arrays or iterables through StackUtils.cast, copy meta stacks
 * into an ObjectList through MiscUtils, and return null when given null or no stacks. The hash is
 * precomputed into alreadyHash by reHash, which every factory and setSize call, so hashCode tracks
 * the current size. Encoding writes the stack collection and then the count, and decode reads them
 * back in that order.
 */
package su.ixneren.prices.common.data.ingredient;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.jetbrains.annotations.NotNull;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientStack;
import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;
import su.ixneren.prices.common.utils.HashUtils;
import su.ixneren.prices.common.utils.MetaStringBuilder;
import su.ixneren.prices.common.utils.MiscUtils;
import su.ixneren.prices.common.utils.StackUtils;
import su.ixneren.prices.common.utils.ToStringUtils;

public class MetaIngredientStacks implements IMetaIngredientStack {
    
    // стакфы.
    protected final ObjectList<IMetaItemStack> stacks;
    
    // кол-во.
    protected long size;
    
    // кэш хеша.
    protected int alreadyHash;
    
    //-------//-------//-------//-------//
    
    public static MetaIngredientStacks of(final ItemStack[] stacks, long size) {
        return of(StackUtils.cast(stacks), size);
    }
    
    public static MetaIngredientStacks of(final Iterable<ItemStack> stacks, long size) {
        return of(StackUtils.cast(stacks), size);
    }
    
    public static MetaIngredientStacks of(final IMetaItemStack[] stacks, long size) {
        // A null or zero-length array yields null instead of an empty ingredient, so callers must
        // handle null.
        if (stacks == null || stacks.length <= 0) return null;
        // The Integer.MIN_VALUE passed here is overwritten at once by reHash.
        return new MetaIngredientStacks(MiscUtils.listAsArray(stacks), size, Integer.MIN_VALUE).reHash();
    }
    
    public static MetaIngredientStacks of(final Collection<IMetaItemStack> stacks, long size) {
        if (stacks == null || stacks.isEmpty()) return null;
        return new MetaIngredientStacks(MiscUtils.listAsCollection(stacks), size, Integer.MIN_VALUE).reHash();
    }
    
    public static MetaIngredientStacks ore(final String oreDictionary, long size) {
        // Unknown ore names throw a RuntimeException whose message includes the name; a known name
        // goes through the Iterable overload.
        if (OreDictionary.doesOreNameExist(oreDictionary)) {
            return of(OreDictionary.getOres(oreDictionary), size);
        }
        throw new RuntimeException("Не найден oreDict для \"" + oreDictionary + "\"");
    }
    
    //-------//-------//-------//-------//
    
    private MetaIngredientStacks(final ObjectList<IMetaItemStack> stacks, long size, int alreadyHash) {
        this.stacks = stacks;
        this.size = size;
        this.alreadyHash = alreadyHash;
    }
    
    //-------//-------//-------//-------//
    
    public ObjectList<IMetaItemStack> getStacks() {
        return this.stacks;
    }
    
    @Override
    public long getSize() {
        return this.size;
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public @NotNull Iterator<IMetaItemStack> iterator() {
        return this.stacks.iterator();
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public String toColoredString(boolean isWithColor) {
        // Color codes are appended only when isWithColor is true, so the plain form for two stacks
        // A and B with size 3 reads "MultiStack(A, B)x3", where A and B are the ToStringUtils
        // text.
        final MetaStringBuilder builder = new MetaStringBuilder()
            .appendIf(isWithColor, "§7")
            .append("MultiStack(");
        
        final Iterator<IMetaItemStack> it = this.iterator();
        while (it.hasNext()) {
            builder.appendIf(isWithColor, "§a")
                .append(ToStringUtils.toString(it.next(), isWithColor));
            // The separator goes only between entries, so the last stack is followed directly by
            // ")x".
            if (it.hasNext()) {
                builder
                    .appendIf(isWithColor, "§7")
                    .append(", ");
            }
        }
        
        return builder
            .appendIf(isWithColor, "§7")
            .append(")x")
            .appendIf(isWithColor, "§e")
            .append(this.size)
            .toString();
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final MetaIngredientStacks that = (MetaIngredientStacks) other;
        return this.size == that.size && StackUtils.itemsEquals(this.stacks, that.stacks);
    }
    
    @Override
    public MetaIngredientStacks reHash() {
        // The combined hash of the stacks is folded with the size the same way as in the
        // single-stack form: 31 times the list hash plus Long.hashCode of the size.
        this.alreadyHash = HashUtils.hashCodeNoOrder(this.stacks);
        this.alreadyHash = 31 * this.alreadyHash + Long.hashCode(this.size);

        return this;
    }
    
    @Override
    public int amountStacks() {
        // Counts the entries in the list, not the ingredient size.
        return this.stacks.size();
    }
    
    @Override
    public MetaIngredientStacks setSize(long size) {
        this.size = size;
        // Without reHash the cached hash would keep the old size and disagree with equals, which
        // compares size.
        return this.reHash();
    }
    
    @Override
    public int hashCode() {
        return this.alreadyHash;
    }
    
    //-------//-------//-------//-------//
    
    @Override
    public void encode(MetaSerializableOutputStream output) throws IOException {
        output.writeCollection(this.stacks);
        output.writeLong(this.size);
    }
    
    public static IMetaIngredientStack decode(final MetaSerializableInputStream input) throws IOException {
        // Reads the collection first and the count second, matching encode; an empty collection
        // comes back as null through of().
        return of(input.readCollection(new ArrayList<IMetaItemStack>()), input.readLong());
    }

    //-------//-------//-------//-------//

}
