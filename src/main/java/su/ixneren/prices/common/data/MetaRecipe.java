/*
 * Builds a recipe description: a source label plus order-free lists of input and output
 * ingredients, with two adjustable priority counters. Raw objects such as item stacks, fluid
 * stacks, ingredient sets, strings, collections and arrays are turned into IMetaIngredient values
 * by toIngredient, while energy, mana, fluid, vis, essence and currency amounts are added through
 * typed helpers that drop non-positive amounts. A recipe is filled first and then sealed with
 * end(), which stores an order-independent hash. After that every add method throws, and hashCode
 * and equals become usable. encode writes the source, inputs and outputs, and decode reads them
 * back in the same order and seals the result.
 */
package su.ixneren.prices.common.data;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;

import appeng.api.recipes.IIngredient;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.prices.common.data.ingredient.MetaIngredientCurrency;
import su.ixneren.prices.common.data.ingredient.MetaIngredientEnergy;
import su.ixneren.prices.common.data.ingredient.MetaIngredientEssence;
import su.ixneren.prices.common.data.ingredient.MetaIngredientFluid;
import su.ixneren.prices.common.data.ingredient.MetaIngredientMana;
import su.ixneren.prices.common.data.ingredient.MetaIngredientStack;
import su.ixneren.prices.common.data.ingredient.MetaIngredientStacks;
import su.ixneren.prices.common.data.ingredient.MetaIngredientVis;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredient;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;
import su.ixneren.prices.common.utils.HashUtils;
import su.ixneren.prices.common.utils.IColoredToString;
import su.ixneren.prices.common.utils.MetaStringBuilder;
import su.ixneren.prices.common.utils.ToStringUtils;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class MetaRecipe implements IMetaRecipe, IColoredToString {
    protected final ObjectList<IMetaIngredient> inputs = new ObjectArrayList<>();
    protected final ObjectList<IMetaIngredient> outputs = new ObjectArrayList<>();
    protected final String source;
    /**
     * Starts at Integer.MAX_VALUE / 2 (1073741823), and addPriority adds to it, so a positive
     * total addition above about 1.07 billion would overflow int.
     */
    protected int priority = Integer.MAX_VALUE / 2;
    protected int tempPriority = Integer.MAX_VALUE / 2;
    /**
     * Holds Integer.MIN_VALUE until reHash runs inside end(), and is not changed afterwards.
     */
    protected int alreadyHashCode = Integer.MIN_VALUE;
    protected boolean ended;
    public static MetaRecipe of(Object source) {
        return MetaRecipe.of(source, "");
    }
    /**
     * The label is the caller's simple class name with "RecipeModule" removed, followed by pref;
     * for example, a FurnaceRecipeModule instance with pref ":x" gives "Furnace:x". The inner call
     * resolves to of(String), because its argument is a String.
     */
    public static MetaRecipe of(Object source, String pref) {
        return MetaRecipe.of(source.getClass().getSimpleName().replace("RecipeModule", "") + pref);
    }
    public static IMetaIngredient toIngredient(Object input) {
        return toIngredient(input, false);
    }
    /**
     * With nullIsContains true, an ItemStack whose Forge container item is the same object or an
     * equal stack returns null, so callers skip it; a null input also returns null.
     */
    public static IMetaIngredient toIngredient(Object input, boolean nullIsContains) {
        if (input == null) {
            return null;
        }
        if (input instanceof ItemStack) {
            var stack = (ItemStack) input;
            if (nullIsContains) {
                var containerStack = stack.func_77973_b().getContainerItem(stack);
                if (
                    containerStack == stack ||
                    StackUtils.isItemStackEqualFast(containerStack, stack)
                ) {
                    return null;
                }
            }
            return MetaIngredientStack.of(stack);
        } else if (input instanceof FluidStack) {
            return MetaIngredientFluid.of((FluidStack) input);
        } else if (input instanceof IIngredient) {
            var ing = (IIngredient) input;
            return MetaIngredientStacks.of(ing.getItemStackSet(), ing.getQty());
        } else if (input instanceof String) {
            // A bare String becomes MetaIngredientStacks.ore with quantity 1.
            return MetaIngredientStacks.ore((String) input, 1);
        } else if (input instanceof Iterable) {
            // Every element must be an ItemStack, otherwise the whole conversion throws; an empty
            // Iterable still gives a MetaIngredientStacks over an empty list.
            var list = new ArrayList<ItemStack>();
            for (var element : (Iterable<?>) input) {
                if (element instanceof ItemStack) {
                    list.add((ItemStack) element);
                } else {
                    throw new RuntimeException(String.format("Error processing collection : %s. Element %s(%s) no instance ItemStack",
                        input,
                        element,
                        element == null ? null : element.getClass().getName()
                    ));
                }
            }
            return MetaIngredientStacks.of(list, 1);
        } else if (input.getClass().isArray()) {
            var list = new ArrayList<ItemStack>();
            int length = Array.getLength(input);
            for (int i = 0; i < length; i++) {
                var element = Array.get(input, i);
                if (element instanceof ItemStack) {
                    list.add((ItemStack) element);
                } else {
                    throw new RuntimeException(String.format("Error processing array : %s. Element %s(%s) no instance ItemStack",
                        Arrays.toString((Object[])input),
                        element,
                        element == null ? null : element.getClass().getName()
                    ));
                }
            }
            return MetaIngredientStacks.of(list, 1);
        } else {
            throw new RuntimeException("Неизвестный тип ингредиента : " + input.getClass().getName() + " = " + input);
        }
    }
    public static IMetaRecipe decode(MetaSerializableInputStream inputStream) throws IOException {
        // Reads the source string, then inputs, then outputs, the same order encode writes them;
        // priorities are not stored, so a decoded recipe keeps the default values.
        var recipe = MetaRecipe.of(inputStream.readString());
        inputStream.readCollection(recipe.inputs);
        inputStream.readCollection(recipe.outputs);
        return recipe.end();
    }
    @Override
    public MetaRecipe end() {
        // A second call only prints a message and returns the same recipe. reHash must run before
        // ended is set, because reHash throws once the recipe is ended.
        if (!ended) {
            Invoke.server(() -> {});
            reHash();
            ended = true;
        } else {
            System.out.println("Recipe already ended");
        }
        return this;
    }
    protected void reHash() {
        if (ended) {
            throw new RuntimeException("reHash() not supported for ended");
        }
        // Each list is hashed without regard to order, and inputs are multiplied by 31, so the
        // same ingredients listed as outputs instead of inputs give a different hash.
        alreadyHashCode = 31 * HashUtils.hashCodeNoOrder(inputs) + HashUtils.hashCodeNoOrder(outputs);
    }
    @Override
    public int hashCode() {
        // An unfinished recipe throws here, so it cannot be used as a hash key and cannot be
        // compared with equals until end() has run.
        if (!ended) {
            throw new RuntimeException("hashCode() not supported for no ended");
        }
        return alreadyHashCode;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MetaRecipe) {
            var other = (MetaRecipe) obj;
            // The stored hashes are compared first as a quick filter, then both lists are compared
            // ignoring order; both recipes must be ended, or hashCode throws.
            return other.hashCode() == this.hashCode() &&
                HashUtils.equalsNoOrder(other.inputs, this.inputs) &&
                HashUtils.equalsNoOrder(other.outputs, this.outputs);
        }
        return false;
    }
    @Override
    public IMetaRecipe addPriority(int priority) {
        // Adds to the current value; setPriority replaces it instead.
        this.priority += priority;
        return this;
    }
    @Override
    public IMetaRecipe addTempPriority(int tempPriority) {
        this.tempPriority += tempPriority;
        return this;
    }
    @Override
    public MetaRecipe addManyInputs(Object[] stacks) {
        // A null array is ignored. Each element goes through addInput(Object), so null elements
        // and elements that come back as their own container item are skipped.
        if (stacks != null) {
            for (var stack : stacks) {
                addInput(stack);
            }
        }
        return this;
    }
    @Override
    public MetaRecipe addManyInputs(Collection<?> stacks) {
        if (stacks != null) {
            for (var stack : stacks) {
                addInput(stack);
            }
        }
        return this;
    }
    @Override
    public MetaRecipe addManyOutputs(Object[] stacks) {
        if (stacks != null) {
            for (var stack : stacks) {
                addOutput(stack);
            }
        }
        return this;
    }
    @Override
    public MetaRecipe addManyOutputs(Collection<?> stacks) {
        if (stacks != null) {
            for (var stack : stacks) {
                this.addOutput(stack);
            }
        }
        return this;
    }
    @Override
    public MetaRecipe addInput(Object obj) {
        // Inputs are converted with nullIsContains set to true, while outputs use the plain
        // conversion, so a stack that returns itself as a container is dropped only when it is an
        // input.
        return addInput(toIngredient(obj, true));
    }
    @Override
    public MetaRecipe addOutput(Object obj) {
        return addOutput(toIngredient(obj));
    }
    /**
     * Every add method calls this, so any addition after end() throws
     * UnsupportedOperationException, even when the ingredient is null.
     */
    protected void checkEnded() {
        if (ended) {
            throw new UnsupportedOperationException("Unsupported for ended");
        }
    }
    @Override
    public MetaRecipe addInput(IMetaIngredient metaIngredient) {
        checkEnded();
        if (metaIngredient != null) {
            inputs.add(metaIngredient);
        }
        return this;
    }
    @Override
    public MetaRecipe addOutput(IMetaIngredient metaIngredient) {
        checkEnded();
        if (ended) {
            throw new UnsupportedOperationException("Unsupported for ended");
        }
        if (metaIngredient != null) {
            outputs.add(metaIngredient);
        }
        return this;
    }
    @Override
    public MetaRecipe addEU(double amount) {
        // Zero or negative amounts add nothing; the same rule holds for RF, mana, fluid, vis,
        // essence and currency.
        if (amount > 0) {
            addInput(MetaIngredientEnergy.eu(amount));
        }
        return this;
    }
    @Override
    public MetaRecipe addRF(double amount) {
        if (amount > 0) {
            addInput(MetaIngredientEnergy.rf(amount));
        }
        return this;
    }
    public MetaRecipe addMana(double amount) {
        if (amount > 0) {
            addInput(MetaIngredientMana.of(amount));
        }
        return this;
    }
    public MetaRecipe addFluid(Fluid fluid, long amount) {
        if (amount > 0) {
            addInput(MetaIngredientFluid.of(fluid, amount));
        }
        return this;
    }
    public MetaRecipe addBlood(long amount) {
        // Uses the AlchemicalWizardry life essence fluid, so the positive-amount rule of addFluid
        // applies.
        return addFluid(AlchemicalWizardry.lifeEssenceFluid, amount);
    }
    public MetaRecipe addVis(Aspect aspect, long size) {
        if (size > 0) {
            addInput(MetaIngredientVis.of(aspect, size));
        }
        return this;
    }
    public MetaRecipe addVis(AspectList aspectList) {
        // Each aspect entry goes through addVis(Aspect, long), so entries with non-positive
        // amounts are skipped.
        for (var entry : aspectList.aspects.entrySet()) {
            addVis(entry.getKey(), entry.getValue());
        }
        return this;
    }
    public MetaRecipe addEssence(Aspect aspect, long size) {
        if (size > 0) {
            addInput(MetaIngredientEssence.of(aspect, size));
        }
        return this;
    }
    public MetaRecipe addEssence(Map<Aspect, ? extends Number> essences) {
        for (var entry : essences.entrySet()) {
            // Numbers are cut down with longValue, so 2.9 becomes 2 and 0.5 becomes 0, which is
            // then skipped.
            addEssence(entry.getKey(), entry.getValue().longValue());
        }
        return this;
    }
    public MetaRecipe addEssence(AspectList aspectList) {
        for (var entry : aspectList.aspects.entrySet()) {
            addEssence(entry.getKey(), entry.getValue());
        }
        return this;
    }
    public MetaRecipe addCurrency(String id, long size) {
        if (size > 0) {
            addInput(MetaIngredientCurrency.of(id, size));
        }
        return this;
    }
    public MetaRecipe addCurrency(Currency currency, long size) {
        return addCurrency(currency.getCurrencyId(), size);
    }
    @Override
    public String toColoredString(boolean colored) {
        // The § Minecraft formatting codes are added only when colored is true, and each
        // ingredient goes on its own indented line.
        var builder = new MetaStringBuilder()
            .appendIf(colored, "§7").append("MetaRecipe(").appendIf(colored, "§a").append(source).appendIf(colored, "§7").append(") {\n\t")
            .appendIf(colored, "§7").append("inputs={");
        for (var input : inputs) {
            builder.append("\n\t\t").append(ToStringUtils.toString(input, colored));
        }
        builder.append("\n\t").appendIf(colored, "§7").append("}\n\t").appendIf(colored, "§7").append("outputs={");
        for (var output : outputs) {
            builder.append("\n\t\t").append(ToStringUtils.toString(output, colored));
        }
        builder.append("\n\t").appendIf(colored, "§7").append("}\n").appendIf(colored, "§7").append("}");
        // Tabs are turned into three spaces after the text is built.
        return builder.toString().replaceAll("\t", "   ");
    }
    @Override
    public void encode(MetaSerializableOutputStream outputStream) throws IOException {
        // Only the source and the two lists are written; priorities, the stored hash and the ended
        // flag are rebuilt by decode.
        outputStream.writeString(source);
        outputStream.writeCollection(inputs);
        outputStream.writeCollection(outputs);
    }
    public ObjectList<IMetaIngredient> getInputs() {
        // Returns the recipe's own list, not a copy.
        return inputs;
    }
    public ObjectList<IMetaIngredient> getOutputs() {
        return outputs;
    }
    public String getSource() {
        return source;
    }
    public int getPriority() {
        return priority;
    }
    public int getTempPriority() {
        return tempPriority;
    }
    public int getAlreadyHashCode() {
        return alreadyHashCode;
    }
    public boolean isEnded() {
        return ended;
    }
    /**
     * Instances are made only through the static of methods.
     */
    private MetaRecipe(String source) {
        this.source = source;
    }
    public static MetaRecipe of(String source) {
        return new MetaRecipe(source);
    }
    @Override
    public MetaRecipe setPriority(int priority) {
        this.priority = priority;
        return this;
    }
    @Override
    public MetaRecipe setTempPriority(int tempPriority) {
        this.tempPriority = tempPriority;
        return this;
    }
}
