/*
 * Gathers recipes from a fixed list of modules into one list and indexes them by every item stack
 * or fluid they output. It also keeps a separate map of chosen links from object to recipe.
 * assemble must run before the lookups, since the index starts empty. getRecipeForObject prefers a
 * link over the index. getTracker and sendNext look only at objects with two or more recipes,
 * because an object with one recipe already has its answer. sendNext packs the tracker, the object
 * and its recipes into an S2COpenChoiceRecipe for one player.
 */
package su.ixneren.prices.server.recipes;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectLists;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.data.RecipeTracker;
import su.ixneren.prices.common.packets.s2c.S2COpenChoiceRecipe;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.common.utils.MiscUtils;

/**
 * Рецепты, собранные модулями, по выходам (IMetaItemStack или Fluid), и выбранные админом связи
 * выход -> рецепт. Связи живут в памяти и переживают новую сборку.
 */
public class PricesRecipes {
    /**
     * Modules are merged in this order on each assemble: crafting first, then smelting.
     */
    private final List<IRecipeModule> modules = List.of(new CraftingRecipeModule(), new SmeltingRecipeModule());

    private final ObjectList<IMetaRecipe> recipes = new ObjectArrayList<>();
    private final Object2ObjectMap<Object, ObjectList<IMetaRecipe>> object2recipes = MiscUtils.mapCreator(null);
    private final Object2ObjectMap<Object, IMetaRecipe> links = MiscUtils.mapCreator(null);

    public void assemble() {
        // Both collections are emptied first, so a second assemble does not double the recipes;
        // links is left as it is.
        recipes.clear();
        object2recipes.clear();

        for (IRecipeModule module : modules) {
            // Each module's collect result is merged into the shared recipes list.
            module.collect().merge(recipes);
        }

        for (IMetaRecipe recipe : recipes) {
            // Every stack or fluid among a recipe's outputs becomes a key. The contains check
            // keeps a recipe from being listed twice under one key, for example when its outputs
            // name the same item twice.
            MiscUtils.forEachStackAndFluid(recipe.getOutputs(), object -> {
                ObjectList<IMetaRecipe> list = object2recipes.computeIfAbsent(object, MiscUtils::arrayCreator);
                if (!list.contains(recipe)) list.add(recipe);
            }, true);
        }
    }

    public Iterable<Object> getObjects() {
        return object2recipes.keySet();
    }

    public List<IMetaRecipe> getRecipes(Object object) {
        // An object with no recipes gets an empty list rather than null, so callers can test size
        // directly.
        return object2recipes.getOrDefault(object, ObjectLists.emptyList());
    }

    /**
     * The linked recipe, else the only recipe of an object that has exactly one, else null.
     */
    public IMetaRecipe getRecipeForObject(Object object) {
        IMetaRecipe linked = links.get(object);
        if (linked != null) return linked;

        List<IMetaRecipe> list = getRecipes(object);
        // Example: torch with recipes A and B and no link gives null; torch with only A gives A.
        return list.size() == 1 ? list.get(0) : null;
    }

    public void link(Object object, IMetaRecipe recipe) {
        links.put(object, recipe);
    }

    public RecipeTracker getTracker() {
        RecipeTracker tracker = new RecipeTracker(0, 0);
        for (Map.Entry<Object, ObjectList<IMetaRecipe>> entry : object2recipes.entrySet()) {
            // Objects with zero or one recipe need no choice and are not counted. total counts the
            // objects that do need one; unlinked counts those still waiting for one.
            if (entry.getValue().size() < 2) continue;
            tracker.total++;
            if (!links.containsKey(entry.getKey())) tracker.unlinked++;
        }
        return tracker;
    }

    /**
     * Opens GuiChoiceRecipe on the player's client for the next object with several recipes and
     * no link, or tells the player that none is left.
     */
    public void sendNext(EntityPlayerMP player) {
        for (Map.Entry<Object, ObjectList<IMetaRecipe>> entry : object2recipes.entrySet()) {
            if (entry.getValue().size() < 2 || links.containsKey(entry.getKey())) continue;

            // The tracker is built at send time, so its counts include every link made so far.
            RecipeTracker tracker = getTracker();
            new S2COpenChoiceRecipe(MetaSerializableUtils.encode(stream -> {
                stream.writeObject(tracker);
                stream.writeObject(entry.getKey());
                // Written as tracker, then object, then recipe list; the reading side has to take
                // them in this same order.
                stream.writeCollection(entry.getValue());
            })).sendToPlayer(player);
            // Only the first waiting object in the map's iteration order is sent per call.
            return;
        }
        player.func_145747_a(new ChatComponentText("Все рецепты слинкованы"));
    }
}
