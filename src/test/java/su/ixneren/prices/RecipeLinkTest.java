/*
 * Starts the game and runs math once, then drives the recipe link screen opened by the link
 * command. The first test finds which of the two cards has the higher unit price and clicks its
 * center with a real mouse event. It then checks the link, the next screen, and that a new math
 * run prices the item at that dearer recipe's unit price. The second test sends a pick packet with
 * a hash that matches no recipe and expects no recipe for the object.
 */
package su.ixneren.prices;

import example.ExampleGame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.prices.api.PricesApi;
import su.ixneren.prices.client.gui.GuiChoiceRecipe;
import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.packets.c2s.C2SPickRecipe;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.server.PricesAPI;
import su.ixneren.prices.server.mather.PricesMather;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static su.ixneren.prices.GameSupport.command;
import static su.ixneren.prices.GameSupport.framesUntil;
import static su.ixneren.prices.GameSupport.xdotool;

/**
 * /metaprices link opens the choice screen; a real click on a card links that recipe.
 */
class RecipeLinkTest {

    @BeforeAll
    static void math() throws Exception {
        GameSupport.start();
        command("/metaprices math");
    }

    private static GuiChoiceRecipe screen() {
        // assertInstanceOf returns the screen already cast, and fails if another screen or none is
        // open.
        return assertInstanceOf(GuiChoiceRecipe.class, ExampleGame.mc.field_71462_r);
    }

    @Test
    void clickLinksTheRecipeAndOpensTheNext() throws Exception {
        command("/metaprices link");
        GuiChoiceRecipe first = screen();
        // In the example data, two objects need a choice and none is linked yet; the first object
        // has two recipes.
        assertEquals(0, first.tracker.getLinkedRecipes());
        assertEquals(2, first.tracker.getTotal());
        assertEquals(2, first.recipes.size());

        // The dearer card, at its place in the row of cards.
        int dearer = unitPrice(first, 0) > unitPrice(first, 1) ? 0 : 1;
        // Cards start after a margin of ScaleManager.get(10) and are spaced by the card width plus
        // that margin. For card 1, x is margin + (width + margin) + width / 2, the card's center;
        // y is the margin plus half the card height.
        float x = ScaleManager.get(10) + dearer * (GuiChoiceRecipe.recipeSize.getW() + ScaleManager.get(10)) + GuiChoiceRecipe.recipeSize.getW() / 2;
        float y = ScaleManager.get(10) + GuiChoiceRecipe.recipeSize.getH() / 2;
        xdotool("mousemove", "--window", "WINDOW", String.valueOf((int) x), String.valueOf((int) y), "click", "1");
        // Waits, up to framesUntil's 300 frames, until the open screen is no longer the first one.
        framesUntil(() -> ExampleGame.mc.field_71462_r != first);

        IMetaRecipe picked = first.recipes.get(dearer);
        assertEquals(picked, PricesAPI.recipes.getRecipeForObject(first.currentOutput));
        GuiChoiceRecipe next = screen();
        // The next screen shows a different object, and its tracker now counts one link.
        assertNotSame(first.currentOutput, next.currentOutput);
        assertEquals(1, next.tracker.getLinkedRecipes());

        command("/metaprices math");
        // After the new math run, the picked recipe decides the price even though it is the dearer
        // one.
        assertEquals(unitPrice(first, dearer), PricesApi.getInstance().getPrice(((IMetaItemStack) first.currentOutput).getItemStack()));
    }

    @Test
    void aHashOfNoRecipeLinksNothing() {
        command("/metaprices link");
        GuiChoiceRecipe gui = screen();
        new C2SPickRecipe(MetaSerializableUtils.encodeObject(gui.currentOutput), 12345, false).sendToServer();
        // The result must stay null: the object, which has several recipes, got no link from the
        // unknown hash.
        assertNull(PricesAPI.recipes.getRecipeForObject(gui.currentOutput));
    }

    private static double unitPrice(GuiChoiceRecipe gui, int index) {
        IMetaRecipe recipe = gui.recipes.get(index);
        // Unit price is the recipe's price divided by how many of the output it makes; for
        // example, a price of 3 for 2 items gives 1.5.
        return PricesAPI.data.recipe2price.getPrice(recipe, 0) / PricesMather.amountOf(recipe, gui.currentOutput);
    }
}
