// Stand-in for Minecraft 1.7.10 net.minecraft.client.Minecraft: an LWJGL 2 window, the tick and one-frame game loop.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.*;
import org.lwjgl.opengl.*;

import static org.lwjgl.opengl.GL11.*;

public class Minecraft {
    private static Minecraft instance;
    public EntityClientPlayerMP field_71439_g;
    public boolean field_71415_G;
    public TextureManager field_71446_o = new TextureManager();
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    public int field_71443_c, field_71440_d;

    public Minecraft(int width, int height) {
        field_71443_c = width;
        field_71440_d = height;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }
    public TextureManager func_110434_K() { return field_71446_o; }

    public void func_71384_a() {
        try {
            Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
            Display.setTitle("Minecraft 1.7.10");
            Display.create();
        } catch (LWJGLException e) {
            throw new RuntimeException("Could not create the game window", e);
        }
        glViewport(0, 0, field_71443_c, field_71440_d);
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();
        glOrtho(0, field_71443_c, field_71440_d, 0, 1000, 3000);
        glMatrixMode(GL_MODELVIEW);
        glLoadIdentity();
        glTranslatef(0, 0, -2000);
        glClearColor(0.1f, 0.1f, 0.1f, 1f);
    }

    public void func_147108_a(GuiScreen gui) {
        field_71462_r = gui;
        if (gui != null) gui.func_146280_a(this, field_71443_c, field_71440_d);
    }

    public void func_71407_l() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
            if (field_71462_r != null) field_71462_r.func_73876_c();
        } else {
            while (Mouse.next()) ;
            while (Keyboard.next()) ;
        }
        // The server is ticked here on the client thread, while Minecraft ticks the integrated
        // server on its own thread.
        if (MinecraftServer.func_71276_C() != null) MinecraftServer.func_71276_C().func_71217_p();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void func_71411_J() {
        func_71407_l();
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
        // Only the open screen is drawn, with partial ticks fixed at 0; Minecraft also renders the
        // world and overlays.
        if (field_71462_r != null) field_71462_r.func_73863_a(Mouse.getX(), field_71440_d - Mouse.getY() - 1, 0f);
        Display.update();
    }

    public void func_71400_g() { Display.destroy(); }
}
