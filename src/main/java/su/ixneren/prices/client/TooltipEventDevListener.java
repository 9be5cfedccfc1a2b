/*
 * Debug overlay shown over an item tooltip while left shift is held and field_71415_G is false.
 * The screen is dimmed and the recipe tied to the hovered stack is listed one line at a time.
 * Without left control the stack is looked up in DevData.object2matchedRecipes; with it,
 * PricesAPI.recipes supplies the linked recipe instead. When a lookup gives null, a single line
 * says which lookup it was.
 */
package su.ixneren.prices.client;

import appeng.util.item.MetaItemStack;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.gui.utils.MinecraftScaleRenderUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.utils.ToStringUtils;
import su.ixneren.prices.server.PricesAPI;

import static org.lwjgl.input.Keyboard.isKeyDown;
import static su.ixneren.lib.api.fonts.CustomFontRenderer.drawString;
import static su.ixneren.lib.api.fonts.CustomFontRenderer.getStringHeight;
import static su.ixneren.lib.api.fonts.FontTypes.pixelSmoothSoft;
import static su.ixneren.lib.api.gui.utils.ScaleManager.get;
import static su.ixneren.lib.api.gui.utils.ScaleManager.screenHeight;
import static su.ixneren.lib.api.gui.utils.ScaleManager.screenWidth;
import static su.ixneren.prices.common.data.DevData.object2matchedRecipes;

public class TooltipEventDevListener {

    private static void render(List<String> lines) {
        // Scale values are refreshed first, because get(...), screenWidth and screenHeight are
        // read below.
        ScaleManager.update();

        GL11.glPushMatrix();
        MinecraftScaleRenderUtils.startDrawing();

        // Black at alpha 0.4 over the whole scaled screen, drawn before the text so the text sits
        // on top of it.
        RenderUtils.drawColoredRectWidthHeight(0, 0, screenWidth, screenHeight, Color.BLACK, 0.4f);

        float y = get(5);

        for (String line : lines) {
            drawString(pixelSmoothSoft, line, get(5), y, get(24));
            // Each line moves down by its own measured height at size 24 plus a gap of get(2), so
            // lines of different heights never overlap.
            y += getStringHeight(pixelSmoothSoft, line, get(24)) + get(2);
        }

        MinecraftScaleRenderUtils.stopDrawing();

        GL11.glPopMatrix();
    }

    /**
     * LOWEST priority makes this handler run after other tooltip handlers have run.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onItemTooltip(ItemTooltipEvent event) {
        if (Minecraft.func_71410_x().field_71415_G) return;

        if (!isKeyDown(Keyboard.KEY_LSHIFT)) return;

        // The same wrapped stack serves as the key for both lookups below.
        MetaItemStack stack = MetaItemStack.create(event.itemStack);

        if (!isKeyDown(Keyboard.KEY_LCONTROL)) {
            IMetaRecipe recipe = object2matchedRecipes.get(stack);

            if (recipe == null) render(Collections.singletonList("recipe == null"));
            else render(Arrays.asList(ToStringUtils.toString(recipe, true).split("\n")));

            return;
        }

        IMetaRecipe linkedRecipe = PricesAPI.recipes.getRecipeForObject(stack);

        if (linkedRecipe == null) {
            render(Collections.singletonList("linkedRecipe == null"));
            return;
        }

        render(Arrays.asList(ToStringUtils.toString(linkedRecipe, true).split("\n")));
    }

}
