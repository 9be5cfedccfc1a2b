// Stand-in for the maker's RenderUtils: plain GL11 coloured quads.
package su.ixneren.lib.api.gui.utils;

import java.awt.Color;

import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.opengl.GL11;

public class RenderUtils {
    public static final RenderItem itemRender = new RenderItem();

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color c) {
        drawColoredRectWidthHeight(x, y, w, h, c, c.getAlpha() / 255f);
    }

    public static void drawColoredRectWidthHeight(float x, float y, float w, float h, Color c, float alpha) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(c.getRed() / 255f, c.getGreen() / 255f, c.getBlue() / 255f, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x, y);
        GL11.glVertex2f(x, y + h);
        GL11.glVertex2f(x + w, y + h);
        GL11.glVertex2f(x + w, y);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }
}
