/*
 * Holds an immutable mana amount as a double; equality, hashing, display and stream encoding all
 * depend on that amount alone.
 */
package su.ixneren.prices.common.data.ingredient;

import java.io.IOException;

import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientMana;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

public class MetaIngredientMana implements IMetaIngredientMana {
    
    // базовый хеш всех Mana.
    private static final int BASE_HASH = "MANA".hashCode();
    
    // кол-во маны.
    protected final double amount;
    
    //-------//-------//-------//
    
    @Override
    public double getAmount() {
        return amount;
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
        final MetaIngredientMana that = (MetaIngredientMana) other;
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, consistent with
        // Double.hashCode.
        return Double.compare(this.amount, that.amount) == 0;
    }
    
    //-------//-------//-------//
    
    @Override
    public String toColoredString(boolean isWithColor) {
        // For example, an amount of 5 prints as "Mana(5.0)", since %s formats the double with its
        // decimal point.
        return isWithColor ?
            String.format("§7Mana(§a%s§7)", this.amount) :
            String.format("Mana(%s)", this.amount);
    }
    
    //-------//-------//-------//
    
    @Override
    public void encode(MetaSerializableOutputStream output) throws IOException {
        // The amount is the only field written, and decode reads one double back through of.
        output.writeDouble(this.amount);
    }
    
    public static IMetaIngredientMana decode(MetaSerializableInputStream input) throws IOException {
        return of(input.readDouble());
    }
    
    //-------//-------//-------//
    
    private MetaIngredientMana(double amount) {
        this.amount = amount;
    }
    
    public static MetaIngredientMana of(double amount) {
        return new MetaIngredientMana(amount);
    }
}
