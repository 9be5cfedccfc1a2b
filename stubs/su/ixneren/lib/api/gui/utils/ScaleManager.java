// Stand-in for the maker's ScaleManager: sizes are given for a 1080 px high screen.
package su.ixneren.lib.api.gui.utils;

import org.lwjgl.opengl.Display;

public class ScaleManager {
    public static float screenWidth, screenHeight, screenCenterX;

    public static void update() {
        screenWidth = Display.getWidth();
        screenHeight = Display.getHeight();
        screenCenterX = screenWidth / 2;
    }

    public static float get(float v) {
        if (screenHeight == 0) update();
        return v * screenHeight / 1080;
    }
}
