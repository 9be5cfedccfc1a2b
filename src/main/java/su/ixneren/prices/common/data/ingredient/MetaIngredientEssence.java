/*
 * Pairs a Thaumcraft aspect with a mutable count as an ingredient. Equality and hashing compare
 * aspects by their tag string plus the count, so two Aspect objects with the same tag count as the
 * same essence. setSize mutates in place and returns this, which also changes the hash. The aspect
 * is written as an object, then the count, and decode reads them back in that order.
 */
package su.ixneren.prices.common.data.ingredient;

import java.io.IOException;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientEssence;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

import thaumcraft.api.aspects.Aspect;

public class MetaIngredientEssence implements IMetaIngredientEssence {
    
    // аспект.
    protected final Aspect aspect;
    
    // кол-во.
    protected long size;
    
    //-------//-------//-------//
    
    @Override
    public Aspect getAspect() {
        return this.aspect;
    }
    
    @Override
    public long getSize() {
        return this.size;
    }
    
    @Override
    public MetaIngredientEssence setSize(long size) {
        this.size = size;
        return this;
    }
    
    @Override
    public int hashCode() {
        // Requires a non-null aspect; of() passes whatever aspect it gets straight through.
        return 31 * this.aspect.getTag().hashCode() + Long.hashCode(this.size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final MetaIngredientEssence that = (MetaIngredientEssence) other;
        return this.size == that.size && this.aspect.getTag().equals(that.aspect.getTag());
    }

    @Override
    public String toColoredString(boolean isWithColor) {
        // With color, the aspect's own chat color code follows the § sign so its name shows in
        // that color, then §7 switches back to gray before the count.
        return isWithColor ?
            String.format("§7Essence(§%s%s)§7x%s", this.aspect.getChatcolor(), this.aspect.getName(), this.size) :
            String.format("Essence(%s)x%s", this.aspect.getName(), this.size);
    }
    
    //-------//-------//-------//
    
    @Override
    public void encode(MetaSerializableOutputStream output) throws IOException {
        output.writeObject(this.aspect);
        output.writeLong(this.size);
    }
    
    public static IMetaIngredientEssence decode(MetaSerializableInputStream input) throws IOException {
        // The cast assumes the object written first was an Aspect; the count is read second,
        // matching encode.
        return of((Aspect) input.readObject(), input.readLong());
    }
    
    //-------//-------//-------//
    
    private MetaIngredientEssence(Aspect aspect, long size) {
        this.aspect = aspect;
        this.size = size;
    }
    
    public static MetaIngredientEssence of(final Aspect aspect, long size) {
        return new MetaIngredientEssence(aspect, size);
    }
}
