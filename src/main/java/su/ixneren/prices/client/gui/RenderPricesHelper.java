/*
 * Draws recipe ingredients for GuiChoiceRecipe and builds the hover tooltip for them. drawObject
 * picks an item, fluid or coloured-square renderer by the object's type, then checks hover over
 * the same square. On hover, generateTooltip builds text lines and updateTooltip turns them into
 * markup parsed into tooltipElement, setting needRenderTooltip. postRenderTooltips, called after
 * all drawing, then frames and renders that text at the mouse and clears the flag. Ingredients
 * holding several stacks cycle through them, one every 1.5 seconds by the system clock.
 */
package su.ixneren.prices.client.gui;

import ic2.core.util.DrawUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.oredict.OreDictionary;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientEnergy;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientEssence;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientFluid;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientMana;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientSizeable;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientStack;
import su.ixneren.prices.common.data.ingredient.interfaces.IMetaIngredientVis;
import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.utils.IColoredToString;
import su.ixneren.prices.common.utils.ToStringUtils;
import su.ixneren.sourengine.core.api.utils.ICacheParser;

public class RenderPricesHelper {

    /**
     * Default slot edge of 64 scale units, which drawStack turns into a scale of 4 over the
     * 16-unit item.
     */
    public static final IScaleValue SIZE = ScaleValue.of(64);
    public static final String TOOLTIP_ELEMENTS_ATTRS = "<attrs name=\"text\" size=\"20\"></attrs>";

    public final GuiChoiceRecipe gui;

    public final ICacheParser tooltipElement;
    /**
     * Set by any hover during drawing and cleared after rendering, so the tooltip shows only on
     * frames where something is hovered.
     */
    public boolean needRenderTooltip = false;

    public RenderPricesHelper(GuiChoiceRecipe gui) {
        this.gui = gui;
        this.tooltipElement = ICacheParser.of(this.gui, "tooltip_element");
    }

    public int getIndex(int max) {
        // Gives 0 to max-1, moving on every 1500 ms. Example: max 3 at 4600 ms gives 4600 / 1500 =
        // 3, and 3 % 3 = 0. A max of 0 throws ArithmeticException.
        return  (int) ((System.currentTimeMillis() / 1500) % max);
    }

    public void drawObject(Object object, float x, float y) {
        drawObject(object, x, y, SIZE.get());
    }

    private IMetaItemStack getMetaStackFromIngredientStack(IMetaIngredientStack stack) {
        // A single stack skips the clock, so getIndex is only used when there is more than one
        // stack.
        return stack.amountStacks() == 1 ?
            stack.getFirstStack()
            : stack.getStack(getIndex(stack.amountStacks()));
    }

    public void drawObject(Object object, float x, float y, float size) {
        // Tests run in this order, with plain IMetaItemStack and ItemStack first. Energy becomes a
        // yellow square and mana a cyan one, and any type not listed becomes a red square.
        if (object instanceof IMetaItemStack) drawStack((IMetaItemStack) object, x, y, size, ((IMetaItemStack) object).getStackSize());
        else if (object instanceof ItemStack) drawStack((ItemStack) object, x, y, size, ((ItemStack) object).field_77994_a);
        else if (object instanceof Fluid) drawFluid((Fluid) object, x, y, size);
        else if (object instanceof IMetaIngredientStack) drawStack((IMetaIngredientStack) object, x, y, size);
        else if (object instanceof IMetaIngredientEnergy) RenderUtils.drawColoredRectWidthHeight(x, y, size, size, Color.YELLOW);
        else if (object instanceof IMetaIngredientMana) RenderUtils.drawColoredRectWidthHeight(x, y, size, size, Color.CYAN);
        else if (object instanceof IMetaIngredientFluid) drawFluid(((IMetaIngredientFluid) object).getFluid(), x, y, size);
        else RenderUtils.drawColoredRectWidthHeight(x, y, size, size, Color.RED);

        // The supplier defers building the lines until the square is actually hovered.
        this.drawAreaFrameTooltip(
            x,
            y,
            size,
            size,
            () -> generateTooltip(object, new ArrayList<>())
        );
    }

    private List<String> generateTooltip(
        Object object,
        List<String> to
    ) {
        // Control replaces all other lines with the object's hash, or 0 for null, and skips the
        // Size line.
        if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)) {
            to.add("§eHashCode§f: §a" + Objects.hashCode(object));
            return to;
        }

        boolean full = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT);

        // Shift on an IColoredToString returns its full coloured text with tabs as two spaces, and
        // returns before the Size line is added.
        if (
            full
            && object instanceof IColoredToString
        ) {
            Collections.addAll(
                to,
                ((IColoredToString) object)
                    .toColoredString(true)
                    .replaceAll("\t", "  ")
                    .split("\n")
            );
            return to;
        } else if (object instanceof ItemStack) {
            try {
                // Any throwable while building the stack's own tooltip is swallowed, so those
                // lines are just left out.
                to.addAll(((ItemStack) object).func_82840_a(Minecraft.func_71410_x().field_71439_g, true));
            } catch (Throwable ignored) {}
        } else if (object instanceof IMetaItemStack) {
            // Recurses on the cached ItemStack, which yields the lines of a plain stack.
            generateTooltip(((IMetaItemStack) object).getCachedItemStack(), to);
        } else if (object instanceof IMetaIngredientStack) {
            // Picks the shown stack by the same getIndex value that drawStack uses, so text and
            // icon change on the same 1500 ms boundary.
            generateTooltip(
                getMetaStackFromIngredientStack((IMetaIngredientStack) object),
                to
            );
        } else if (object instanceof IMetaIngredientEnergy) {
            to.add("§eEnergy§f: §a" + ((IMetaIngredientEnergy) object).getAmount());
        } else if (object instanceof IMetaIngredientMana) {
            to.add("§eMana§f: §a" + ((IMetaIngredientMana) object).getAmount());
        } else if (object instanceof IMetaIngredientVis) {
            IMetaIngredientVis vis = (IMetaIngredientVis) object;
            to.add(String.format("§eVis §7(%s)§f: §a%s",
                vis.getAspect().getTag(),
                vis.getSize()
            ));
        } else if (object instanceof IMetaIngredientEssence) {
            IMetaIngredientEssence essence = (IMetaIngredientEssence) object;
            to.add(String.format("§eEssence §7(%s)§f: §a%s",
                essence.getAspect().getTag(),
                essence.getSize()
            ));
        } else if (object instanceof IMetaIngredientFluid) {
            IMetaIngredientFluid fluid = (IMetaIngredientFluid) object;
            String name = fluid.getFluid().getLocalizedName();

            // Falls back to the fluid's registry name when the localized name is null or empty.
            to.add(
                (name == null || name.isEmpty())
                    ? fluid.getFluid().getName()
                    : name
            );
        } else {
            // Any other type is rendered by ToStringUtils, here with tabs as a single space.
            Collections.addAll(
                to,
                ToStringUtils.toString(object, true)
                    .replaceAll("\t", " ")
                    .split("\n")
            );
        }

        // Added for any sizeable object that did not return early above.
        if (object instanceof IMetaIngredientSizeable) {
            to.add("§eSize§f: §a" + ((IMetaIngredientSizeable) object).getSize());
        }

        return to;
    }

    public void drawFluid(Fluid fluid, float x, float y, float size) {
        IIcon icon = fluid.getIcon();
        // A fluid with no icon draws nothing, but drawObject still sets up its hover tooltip.
        if (icon != null) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);

            DrawUtil.drawRepeated(
                icon,
                x,
                y,
                size,
                size,
                0
            );
        }
    }

    public void drawStack(IMetaIngredientStack stack, float x, float y, float size) {
        if (stack.amountStacks() == 1) {
            drawStack(stack.iterator().next(), x, y, size, stack.getSize());
        } else {
            Iterator<IMetaItemStack> iterator = stack.iterator();
            // Steps the iterator index times to reach the current stack. The count shown is the
            // ingredient's getSize, not that stack's own size.
            int index = getIndex(stack.amountStacks());

            for (int i = 0; i < index; i++) {
                iterator.next();
            }

            drawStack(iterator.next(), x, y, size, stack.getSize());
        }
    }

    private void drawStack(IMetaItemStack stack, float x, float y, float size, long stackSize) {
        drawStack(stack.getCachedItemStack(), x, y, size, stackSize);
    }

    public void drawStack(
        ItemStack stack,
        float x,
        float y,
        float size,
        long stackSize
    ) {
        // A damage equal to OreDictionary.WILDCARD_VALUE draws an orange square instead of the
        // item, and no GL state is touched.
        if (Items.field_151072_bj.getDamage(stack) == OreDictionary.WILDCARD_VALUE) {
            RenderUtils.drawColoredRectWidthHeight(x, y, size, size, Color.ORANGE);

            return;
        }

        GL11.glPushMatrix();

        RenderHelper.func_74520_c();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        OpenGlHelper.func_77475_a(
            OpenGlHelper.field_77476_b,
            240.0F,
            240.0F
        );

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glTranslatef(x, y, 0.0F);

        // scale
        float scale = size / 16f;
        // Item models are 16 units across, so size / 16 scales them to the slot; for example, 64
        // gives 4.
        GL11.glScalef(
            scale,
            scale,
            scale
        );

        float zLevel = RenderUtils.itemRender.field_77023_b;

        try {
            // The z-level is raised by 50 * scale (200 at scale 4) only for the model, then
            // lowered before the count overlay.
            RenderUtils.itemRender.field_77023_b += 50f * scale;
            RenderUtils.itemRender.func_82406_b(
                Minecraft.func_71410_x().field_71466_p,
                Minecraft.func_71410_x().func_110434_K(),
                stack,
                0,
                0
            );
            RenderUtils.itemRender.field_77023_b -= 50f * scale;

            // The overlay text is String.valueOf(stackSize), so a long count is shown in full
            // rather than cut to an int.
            RenderUtils.itemRender.func_94148_a(
                Minecraft.func_71410_x().field_71466_p,
                Minecraft.func_71410_x().func_110434_K(),
                stack,
                0,
                0,
                String.valueOf(stackSize)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The saved z-level is restored here, after the catch, even when rendering threw.
        RenderUtils.itemRender.field_77023_b = zLevel;

        GL11.glDisable(GL11.GL_DEPTH_TEST);

        RenderHelper.func_74518_a();

        // After the item render, the alpha function and blend function are set and alpha testing
        // is switched off, so later GUI drawing starts from these states.
        GL11.glAlphaFunc(GL11.GL_GREATER, 1 / 100f);
        OpenGlHelper.func_148821_a(
            GL11.GL_SRC_ALPHA,
            GL11.GL_ONE_MINUS_SRC_ALPHA,
            1,
            0
        );
        GL11.glDisable(GL11.GL_ALPHA_TEST);

        GL11.glPopMatrix();
    }

    public void updateTooltip(List<String> strings) {
        StringBuilder builder = new StringBuilder();

        // The header is followed by one span of class text per line, with <br></br> only between
        // lines; ["A","B"] gives header, span A, divider, span B.
        builder.append(TOOLTIP_ELEMENTS_ATTRS);
        final String divider = "<br></br>";
        final String instanceDynamicSpanAttrName = "text";

        Iterator<String> iterator = strings.iterator();

        while (iterator.hasNext()) {
            builder.append("<span class=\"").append(instanceDynamicSpanAttrName).append("\">")
            .append(iterator.next())
            .append("</span>");

            if (iterator.hasNext()) builder.append(divider);
        }

        // The markup is parsed again on every hovered frame, since drawObject calls this each
        // frame the mouse is over the slot.
        this.tooltipElement.parse(builder.toString());

        this.needRenderTooltip = true;
    }

    public void postRenderTooltips() {
        if (!this.needRenderTooltip) return;

        int x = (int) this.gui.getMouseX();
        int y = (int) this.gui.getMouseY();

        // Padding pt wraps the content: the frame is the content size plus pt, and the text is
        // offset by pt/2 on each side.
        final float pt = ScaleManager.get(20);

        GuiUtils.drawFrame(
            x,
            y,
            (int) (this.tooltipElement.getW() + pt),
            (int) (this.tooltipElement.getH() + pt)
        );

        this.tooltipElement.render(
            x + pt / 2f,
            y + pt / 2f
        );

        this.needRenderTooltip = false;
    }

    public boolean drawAreaFrameTooltip(
        float x,
        float y,
        float w,
        float h,
        Supplier<List<String>> fun
    ) {
        // Hover is tested against gui.layer; the result tells the caller whether a tooltip was
        // queued this frame.
        if (
            this.gui.isHover(
                x,
                y,
                w,
                h,
                this.gui.layer
            )
        ) {
            this.updateTooltip(fun.get());

            return true;
        }

        return false;
    }

}
