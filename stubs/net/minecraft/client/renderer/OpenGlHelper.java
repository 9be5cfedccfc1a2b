// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.OpenGlHelper: only the members the project calls.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.*;

public class OpenGlHelper {
    public static int field_77476_b = GL13.GL_TEXTURE1;

    public static void func_77475_a(int texture, float s, float t) {}
    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { GL11.glBlendFunc(srcRgb, dstRgb); }
}
