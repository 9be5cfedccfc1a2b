// Stand-in for the maker's GuiScreenMeta: mouse position, hover and click state from LWJGL.
package su.ixneren.lib.api.gui;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class GuiScreenMeta extends GuiScreen {
    public int layer;
    private boolean leftPressed, rightPressed;

    public float getMouseX() { return Mouse.getX(); }

    public float getMouseY() { return Display.getHeight() - Mouse.getY() - 1; }

    public boolean isHover(float x, float y, float w, float h) {
        float mx = getMouseX(), my = getMouseY();
        return mx >= x && my >= y && mx < x + w && my < y + h;
    }

    public boolean isHover(float x, float y, float w, float h, int layer) {
        return layer == this.layer && isHover(x, y, w, h);
    }

    public boolean isClicked(boolean right) { return right ? rightPressed : leftPressed; }

    @Override
    public void func_146269_k() {
        leftPressed = rightPressed = false;
        super.func_146269_k();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        if (!Mouse.getEventButtonState()) return;
        if (Mouse.getEventButton() == 0) leftPressed = true;
        else if (Mouse.getEventButton() == 1) rightPressed = true;
    }
}
