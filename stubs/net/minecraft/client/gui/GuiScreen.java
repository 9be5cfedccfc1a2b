// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiScreen: a screen fed by LWJGL mouse and keyboard events.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.*;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;

    /**
     * Unlike Minecraft, this stub takes no font renderer from the client and clears no button list
     * before calling the init hook.
     */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {}
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
    public void func_73876_c() {}
    protected void func_73864_a(int x, int y, int button) {}

    public void func_146269_k() {
        while (Mouse.next()) func_146274_d();
        while (Keyboard.next()) func_146282_l();
    }

    public void func_146274_d() {
        // Event coordinates stay in raw window pixels here, whereas Minecraft scales them to GUI
        // units through the display size.
        if (Mouse.getEventButtonState() && Mouse.getEventButton() >= 0)
            func_73864_a(Mouse.getEventX(), field_146295_m - Mouse.getEventY() - 1, Mouse.getEventButton());
    }

    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    protected void func_73869_a(char c, int key) { if (key == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null); }
}
