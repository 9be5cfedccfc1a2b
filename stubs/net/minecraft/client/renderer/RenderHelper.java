// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.RenderHelper: item lighting toggles (no lighting here).
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() {}
    public static void func_74518_a() {}
}
