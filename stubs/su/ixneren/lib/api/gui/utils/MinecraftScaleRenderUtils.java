// Stand-in for the maker's MinecraftScaleRenderUtils: the stand-in screen is already in pixels.
package su.ixneren.lib.api.gui.utils;

import org.lwjgl.opengl.GL11;

public class MinecraftScaleRenderUtils {
    public static void startDrawing() { GL11.glPushMatrix(); }

    public static void stopDrawing() { GL11.glPopMatrix(); }
}
