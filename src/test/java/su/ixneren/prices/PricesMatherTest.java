package su.ixneren.prices;

import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.utils.PricesCode;
import su.ixneren.prices.server.PricesAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.prices.GameSupport.command;
import static su.ixneren.prices.GameSupport.item;
import static su.ixneren.prices.GameSupport.object;

/**
 * The mather's rules and codes, on items and recipes registered beside the example's.
 */
class PricesMatherTest {

    private static Item register(String name) {
        Item item = new Item().func_77655_b(name);
        GameRegistry.registerItem(item, name);
        return item;
    }

    @Test
    void zeroRecipesMissingInputsLinksAndNoPricesFile() throws Exception {
        GameSupport.start("stack minecraft:dirt 0 0");
        Item dirt = register("dirt");
        GameRegistry.addShapelessRecipe(new ItemStack(register("path")), dirt);
        Item brick = register("brick");
        GameRegistry.addShapelessRecipe(new ItemStack(brick), dirt);
        GameRegistry.addShapelessRecipe(new ItemStack(brick, 2), item("stick"), item("stick"), item("stick"));
        GameRegistry.addShapelessRecipe(new ItemStack(register("lamp")), item("diamond"), item("stick"));
        command("/metaprices math");

        // Only a recipe that comes to 0: AFTER_MATH_ZERO; beside a priced one, the priced one wins.
        assertEquals(PricesCode.CODE_AFTER_MATH_ZERO, PricesAPI.data.getPrice(object("path"), 0));
        assertEquals(1.5, PricesAPI.data.getPrice(object("brick"), 0));
        IMetaRecipe brickRecipe = PricesAPI.data.object2matchedRecipe.get(object("brick"));
        assertEquals(3, PricesAPI.data.recipe2price.getPrice(brickRecipe, 0));
        // One unpriced input leaves the recipe, and so the item, without a price.
        assertEquals(PricesCode.CODE_RECIPES_NOT_FOUND, PricesAPI.data.getPrice(object("lamp"), 0));

        // A linked recipe decides even when it is not the cheapest.
        IMetaRecipe crafted = PricesAPI.recipes.getRecipes(object("cooked_beef")).stream()
            .filter(recipe -> recipe.getSource().equals("Crafting")).findFirst().orElseThrow();
        PricesAPI.recipes.link(object("cooked_beef"), crafted);
        command("/metaprices math");
        assertEquals(10, PricesAPI.data.getPrice(object("cooked_beef"), 0));
        assertEquals(crafted, PricesAPI.data.object2matchedRecipe.get(object("cooked_beef")));

        // Without the prices file nothing has a basic price, and the chat says why.
        Files.delete(Paths.get("prices_basic.txt"));
        assertTrue(command("/metaprices math").get(0).startsWith("Не найден файл базовых цен"));
        assertEquals(PricesCode.CODE_RECIPES_NOT_FOUND, PricesAPI.data.getPrice(object("iron_pickaxe"), 0));
    }
}
