// Stand-in for the maker's CustomFontRenderer: no glyphs are drawn, drawn strings are recorded.
package su.ixneren.lib.api.fonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomFontRenderer {
    public static final List<String> drawn = Collections.synchronizedList(new ArrayList<>());

    public static void drawString(FontType font, String text, float x, float y, float size) {
        drawString(font, text, x, y, size, 0xFFFFFF, PlaceType.LEFT);
    }

    public static void drawString(FontType font, String text, float x, float y, float size, int color, PlaceType place) {
        synchronized (drawn) {
            drawn.add(text);
            if (drawn.size() > 200) drawn.remove(0);
        }
    }

    public static float getStringHeight(FontType font, String text, float size) { return size; }
}
