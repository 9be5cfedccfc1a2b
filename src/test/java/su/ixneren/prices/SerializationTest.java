/*
 * Builds recipes with the MetaRecipe builder and checks the encoding that the packets use. The
 * round trip uses an item with damage and an NBT tag, an ore name, a fluid, vis, essence, a
 * currency, mana and EU. After decoding, it compares the text, the hash, the inputs and equals.
 * The second test covers two recipes whose hashes are asserted equal but which must still be
 * unequal.
 */
package su.ixneren.prices;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.data.MetaRecipe;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.common.utils.ToStringUtils;

import thaumcraft.api.aspects.Aspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static su.ixneren.prices.GameSupport.item;

/**
 * A recipe with every kind of ingredient survives the encoding that the packets use.
 */
class SerializationTest {

    @BeforeAll
    static void start() throws Exception {
        GameSupport.start();
    }

    @Test
    void recipeRoundTrip() {
        ItemStack tagged = new ItemStack(item("iron_pickaxe"), 1, 3);
        // The stack gets an empty compound and then an "owner" string, so the round trip must
        // carry NBT data.
        tagged.func_77982_d(new net.minecraft.nbt.NBTTagCompound());
        tagged.func_77978_p().func_74778_a("owner", "Player");

        IMetaRecipe recipe = MetaRecipe.of("Test")
            .addInput(tagged)
            .addInput("ingotIron")
            .addInput(new FluidStack(FluidRegistry.getFluid("oil"), 250))
            .addVis(Aspect.AIR, 3)
            .addEssence(Aspect.FIRE, 2)
            .addCurrency("gold", 5)
            .addMana(7)
            .addEU(100)
            .addOutput(new ItemStack(item("torch"), 4))
            .end();

        IMetaRecipe decoded = MetaSerializableUtils.decodeObject(MetaSerializableUtils.encodeObject(recipe));

        // Comparing the text first gives a readable message if decoding loses or changes a field.
        assertEquals(ToStringUtils.toString(recipe, false), ToStringUtils.toString(decoded, false));
        assertEquals(recipe.hashCode(), decoded.hashCode());
        assertEquals(recipe.getInputs(), decoded.getInputs());
        assertEquals(recipe, decoded);
    }

    @Test
    void recipesWithCollidingHashesDiffer() {
        IMetaRecipe coins1 = MetaRecipe.of("Test").addCurrency("coin1", 32).addOutput(new ItemStack(item("torch"))).end();
        IMetaRecipe coins2 = MetaRecipe.of("Test").addCurrency("coin2", 1).addOutput(new ItemStack(item("torch"))).end();

        // The hashes are asserted equal, so equals has to look at the currency entries themselves:
        // coin1 with 32 against coin2 with 1.
        assertEquals(coins1.hashCode(), coins2.hashCode());
        assertNotEquals(coins1, coins2);
    }
}
