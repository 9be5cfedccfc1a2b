// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.entity.RenderItem: an item is a plain coloured square.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.*;

import static org.lwjgl.opengl.GL11.*;

public class RenderItem {
    public float field_77023_b;

    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        if (stack == null) return;
        // The square's colour comes from the item's registry id, not from any item icon.
        int rgb = Item.field_150901_e.func_148757_b(stack.field_151002_e) * 0x9E3779B1 >>> 8;
        glPushAttrib(GL_ENABLE_BIT | GL_CURRENT_BIT);
        glDisable(GL_TEXTURE_2D);
        glColor3ub((byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb);
        glBegin(GL_QUADS);
        glVertex3f(x, y, field_77023_b);
        glVertex3f(x, y + 16, field_77023_b);
        glVertex3f(x + 16, y + 16, field_77023_b);
        glVertex3f(x + 16, y, field_77023_b);
        glEnd();
        glPopAttrib();
    }

    /**
     * Draws nothing here, whereas Minecraft's overlay draws the stack size or given text and the
     * damage bar.
     */
    public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text) {}
}
