/*
 * Represents an amount of a currency identified by a text id, as one ingredient kind. The id is
 * fixed at creation, while setSize changes the count in place and returns the same object for
 * chaining. Equality and hashing combine the id and the count, so changing the size of an instance
 * used as a hash key changes its hash. Instances are written to and read from the meta streams as
 * the id string followed by the count.
 */
package su.ixneren.prices.common.data.ingredient;

import java.io.IOException;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientCurrency;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

public class MetaIngredientCurrency implements IMetaIngredientCurrency {
    
    // текстовый id.
    protected final String currencyId;
    
    // кол-во
    protected long size;
    
    //-------//-------//-------//
    
    @Override
    public String getCurrencyId() {
        return this.currencyId;
    }
    
    @Override
    public long getSize() {
        return this.size;
    }
    
    @Override
    public MetaIngredientCurrency setSize(long size) {
        this.size = size;
        return this;
    }
    
    //-------//-------//-------//
    
    @Override
    public int hashCode() {
        // Assumes a non-null id; two currencies with the same id but different counts hash
        // differently.
        return 31 * this.currencyId.hashCode() + Long.hashCode(this.size);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final MetaIngredientCurrency that = (MetaIngredientCurrency) other;
        return this.size == that.size && this.currencyId.equals(that.currencyId);
    }
    
    //-------//-------//-------//
    
    @Override
    public String toColoredString(boolean isWithColor) {
        return isWithColor ?
            String.format("§7Currency(%s)x%s", this.currencyId, this.size) :
            String.format("Currency(%s)x%s", this.currencyId, this.size);
    }
    
    //-------//-------//-------//
    
    @Override
    public void encode(MetaSerializableOutputStream output) throws IOException {
        // The field order here must match decode, which reads the string first and then the long.
        output.writeString(this.currencyId);
        output.writeLong(this.size);
    }
    
    public static IMetaIngredientCurrency decode(final MetaSerializableInputStream input) throws IOException {
        // Java evaluates arguments left to right, so the string is read before the long, the same
        // order encode writes them.
        return of(input.readString(), input.readLong());
    }
    
    //-------//-------//-------//
    
    private MetaIngredientCurrency(String currencyId, long size) {
        this.currencyId = currencyId;
        this.size = size;
    }
    
    public static MetaIngredientCurrency of(String currencyId, long size) {
        return new MetaIngredientCurrency(currencyId, size);
    }
}
