/*
 * Holds an immutable energy amount as a double, with equality, hashing, display text and stream
 * encoding based only on that amount. Instances come from eu, which stores the value as given, or
 * from rf, which divides it by four before storing.
 */
package su.ixneren.prices.common.data.ingredient;

import java.io.IOException;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientEnergy;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

public class MetaIngredientEnergy implements IMetaIngredientEnergy {
    
    // базовый хеш всех Energy.
    private static final int BASE_HASH = "Energy".hashCode();
    
    // кол-во энергии.
    protected final double amount;
    
    //-------//-------//-------//
    
    @Override
    public double getAmount() {
        return this.amount;
    }
    
    //-------//-------//-------//
    
    @Override
    public int hashCode() {
        return 31 * BASE_HASH + Double.hashCode(this.amount);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        final MetaIngredientEnergy that = (MetaIngredientEnergy) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.amount, that.amount) == 0;
    }
    
    //-------//-------//-------//
    
    @Override
    public String toColoredString(boolean isWithColor) {
        return isWithColor ?
            String.format("§7Energy(§a%s§7)", this.amount) :
            String.format("Energy(%s)", this.amount);
    }
    
    //-------//-------//-------//
    
    @Override
    public void encode(MetaSerializableOutputStream output) throws IOException {
        // Only the amount is written, and decode rebuilds through eu, so the stored value is not
        // divided again.
        output.writeDouble(this.amount);
    }
    
    public static IMetaIngredientEnergy decode(MetaSerializableInputStream input) throws IOException {
        return eu(input.readDouble());
    }
    
    //-------//-------//-------//
    
    protected MetaIngredientEnergy(double amount) {
        this.amount = amount;
    }
    
    
    public static MetaIngredientEnergy eu(double amount) {
        return new MetaIngredientEnergy(amount);
    }
    
    public static MetaIngredientEnergy rf(double amount) {
        // For example, rf(100) stores 25.0 and rf(10) stores 2.5.
        return eu(amount / 4d);
    }
}
