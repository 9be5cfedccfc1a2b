// Stand-in for the maker's GuiUtils: only the members the project calls.
package su.ixneren.kislorod4ik.advanced.client.utils;

import java.awt.Color;

import su.ixneren.lib.api.gui.utils.RenderUtils;

public class GuiUtils {
    public static void drawFrame(int x, int y, int w, int h) {
        RenderUtils.drawColoredRectWidthHeight(x, y, w, h, new Color(16, 0, 16), 0.94f);
    }
}
