/*
 * Full-screen picker for choosing one recipe for currentOutput. Each frame it dims the screen,
 * then draws the tracker counter at the bottom, the output slot above it, and a horizontal strip
 * of recipe cards that the mouse wheel scrolls. RenderPricesHelper draws the ingredients and
 * collects a hover tooltip, which is rendered after everything else. Clicking a card sends
 * C2SPickRecipe with the encoded output and the recipe's hashCode. After that, lock blocks further
 * picks and turns the cards black.
 */
package su.ixneren.prices.client.gui;

import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.awt.Color;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.data.RecipeTracker;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredient;
import su.ixneren.prices.common.packets.c2s.C2SPickRecipe;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.common.utils.MiscUtils;
import su.ixneren.sourengine.core.api.utils.ICacheParser;
import su.ixneren.sourengine.core.api.utils.IEngine;
import su.ixneren.sourengine.core.api.utils.IHasEngine;

import static org.lwjgl.input.Keyboard.isKeyDown;
import static su.ixneren.lib.api.fonts.FontTypes.pixelSmoothSoft;
import static su.ixneren.lib.api.gui.utils.ScaleManager.get;
import static su.ixneren.lib.api.gui.utils.ScaleManager.screenCenterX;
import static su.ixneren.lib.api.gui.utils.ScaleManager.screenHeight;
import static su.ixneren.lib.api.gui.utils.ScaleManager.screenWidth;

public class GuiChoiceRecipe extends GuiScreenMeta implements IHasEngine {

    /**
     * Card size in scale units, 296 wide by 800 tall; drawRecipes uses the width for culling and
     * spacing.
     */
    public static final IScaleWH recipeSize = ScaleWH.of(296, 800);

    protected static final IEngine engine = IEngine.of();

    public final RecipeTracker tracker;
    public final Object currentOutput;
    public final List<IMetaRecipe> recipes;

    protected final ICacheParser trackerComponent = ICacheParser.of(this, "tracker");

    private final RenderPricesHelper helper = new RenderPricesHelper(this);
    protected float recipeXOffset = 0;

    /**
     * Set once a pick is sent and never cleared here, so at most one C2SPickRecipe goes out per
     * screen instance.
     */
    private boolean lock  = false;

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The counts are formatted only when func_73866_w_ runs, not every frame, so the text
        // shows the values from that moment.
        this.trackerComponent.parse(
            "<span shadow=\"true\" size=\"20\">" +
                "§a%s " +
                "§7/ " +
                "§a%s" +
            "</span>",
            this.tracker.getLinkedRecipes(),
            this.tracker.getTotal()
        );
    }

    public GuiChoiceRecipe(RecipeTracker tracker, Object currentOutput, List<IMetaRecipe> recipes) {
        this.tracker = tracker;
        this.currentOutput = currentOutput;
        this.recipes = recipes;
    }

    @Override
    public void func_73863_a(
        int mouseX,
        int mouseY,
        float ticks
    ) {
        super.func_73863_a(mouseX, mouseY, ticks);

        // The dimming goes first so the tracker, the output and the cards draw over it.
        RenderUtils.drawColoredRectWidthHeight(0, 0, this.field_146294_l, this.field_146295_m, Color.BLACK, 0.8f);

        this.drawTracker();
        this.drawCurrentOutput();
        this.drawRecipes();

        // Runs after all cards so the tooltip is on top; it draws only if a hover this frame set
        // it.
        this.helper.postRenderTooltips();
    }

    @Override
    public void func_73876_c() {
        // While left control is held, debugRecipesLink is called on every update of this screen.
        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            MiscUtils.debugRecipesLink(this.recipes);
        }
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();

        int dWheel = Mouse.getEventDWheel();

        // Wheel up moves the cards left by get(40) and wheel down moves them right; the offset has
        // no bound.
        if (dWheel != 0) {
            float offset = get(40);

            recipeXOffset += offset * (
                dWheel > 0
                ? (-1)
                : (1)
            );
        }
    }

    protected void drawRecipes() {
        // get(10) is both the top margin and the gap between cards, and the first card starts at
        // that margin plus the scroll offset.
        float y = get(10);
        float xStart = y + this.recipeXOffset;

        float x = xStart;

        for (IMetaRecipe recipe : this.recipes) {
            // Cards wholly left of 0 or starting past screenWidth are not drawn, but x still
            // advances so later cards keep their places. Example: with width 296 and gap 10
            // (before scaling), card two starts 306 to the right of card one.
            if (
                (x + this.recipeSize.getW()) >= 0
                && x <= screenWidth
            ) drawRecipe(recipe, x, y);

            x += this.recipeSize.getW() + y;
        }
    }

    protected void drawRecipe(IMetaRecipe recipe, float x, float y) {
        boolean hover = isHover(
            x,
            y,
            this.recipeSize.getW(),
            this.recipeSize.getH()
        );

        RenderUtils.drawColoredRectWidthHeight(
            x,
            y,
            this.recipeSize.getW(),
            this.recipeSize.getH(),
            this.lock ? Color.BLACK : hover ? Color.DARK_GRAY : Color.GRAY
        );

        // Holding shift and control together prints the recipe's hashCode near the card's bottom;
        // that value is the one sent when the card is picked.
        if (
            isKeyDown(Keyboard.KEY_LSHIFT)
            && isKeyDown(Keyboard.KEY_LCONTROL)
        ) CustomFontRenderer.drawString(
            pixelSmoothSoft,
            "§eHashCode§f: §a" + recipe.hashCode(),
            x + this.recipeSize.getW() / 2.0f,
            y + this.recipeSize.getH() - get(30),
            get(15),
            0xFFFFFF,
            PlaceType.CENTERED
        );

        // Inner padding of 5 on the top and left; xStart keeps the padded left edge for row
        // wrapping.
        x += get(5);
        y += get(5);

        float xStart = x;

        CustomFontRenderer.drawString(pixelSmoothSoft, "§e" + recipe.getSource(), x, y, get(15));
        y += get(20);
        CustomFontRenderer.drawString(pixelSmoothSoft, "§aВходы:", x, y, get(15));
        y += get(20);

        // Inputs wrap after every fourth slot, each slot stepping 69 units.
        int index = 1;

        ObjectListIterator<IMetaIngredient> ingredientIterator = recipe.getInputs().iterator();

        while (ingredientIterator.hasNext()) {
            this.helper.drawObject(ingredientIterator.next(), x, y);

            // The step happens only when another ingredient follows, so after the loop x and y
            // still point at the last slot. Example: six inputs put slots 1 to 4 in the first row
            // and slots 5 and 6 in the second.
            if (ingredientIterator.hasNext()) {
                if (index % 4 == 0) {
                    y += get(69);
                    x = xStart;
                }
                else x += get(69);

                ++index;
            }
        }

        // Moves below the last input row, leaving room for its slot, which is
        // RenderPricesHelper.SIZE (64) high.
        y += get(70);
        x = xStart;

        CustomFontRenderer.drawString(pixelSmoothSoft, "§aВыходы:", x, y, get(15));
        y += get(20);

        ingredientIterator = recipe.getOutputs().iterator();
        index = 1;

        while (ingredientIterator.hasNext()) {
            this.helper.drawObject(ingredientIterator.next(), x, y);

            if (ingredientIterator.hasNext()) {
                // Outputs step 70 units and wrap after every third slot.
                if (index % 3 == 0) {
                    y += get(70);
                    x = xStart;
                }
                else x += get(70);

                ++index;
            }
        }

        // The pick needs a hover, no earlier pick and a click; the recipe is named by its
        // hashCode, and the output by MetaSerializableUtils encoding.
        if (hover && !this.lock && isClicked(false)) {
            new C2SPickRecipe(
                MetaSerializableUtils.encodeObject(this.currentOutput),
                recipe.hashCode(),
                true
            ).sendToServer();

            this.lock = true;
        }
    }

    protected void drawCurrentOutput() {
        // An 80-unit gray square, centred horizontally and 125 units above the bottom. The 64-unit
        // slot is inset by 8 on each side, since 8 + 64 + 8 = 80.
        float size = get(80);
        float x = screenCenterX - size / 2.0f;
        float y = screenHeight - get(125);

        RenderUtils.drawColoredRectWidthHeight(
            x,
            y,
            size,
            size,
            Color.GRAY,
            1f
        );

        this.helper.drawObject(
            this.currentOutput,
            x + get(8),
            y + get(8)
        );
    }

    protected void drawTracker() {
        // The tracker text is centred horizontally, 30 units above the bottom edge.
        this.trackerComponent.renderCenterX(screenHeight - get(30));
    }

    @Override
    public IEngine getEngine() {
        return engine;
    }

}
