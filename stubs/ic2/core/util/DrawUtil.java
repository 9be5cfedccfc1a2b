// Stand-in for IC2 ic2.core.util.DrawUtil: icon tiling, a no-op (no textures here).
package ic2.core.util;

import net.minecraft.util.IIcon;

public class DrawUtil {
    public static void drawRepeated(IIcon icon, double x, double y, double w, double h, double z) {}
}
