// Stand-in for the maker's sourengine ICacheParser: markup reduced to plain lines, drawn through CustomFontRenderer.
package su.ixneren.sourengine.core.api.utils;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public interface ICacheParser {
    void parse(String markup, Object... args);
    float getW();
    float getH();
    void render(float x, float y);
    void renderCenterX(float y);

    static ICacheParser of(Object owner, String name) {
        return new ICacheParser() {
            private String[] lines = {};

            public void parse(String markup, Object... args) {
                String s = args.length > 0 ? String.format(markup, args) : markup;
                lines = s.replace("<br></br>", "\n").replaceAll("<[^>]*>", "").split("\n", -1);
            }

            public float getW() {
                int w = 0;
                for (String l : lines) w = Math.max(w, l.replaceAll("§.", "").length());
                return w * 10;
            }

            public float getH() { return lines.length * 20; }

            public void render(float x, float y) {
                for (int i = 0; i < lines.length; i++) CustomFontRenderer.drawString(FontTypes.pixelSmoothSoft, lines[i], x, y + i * 20, 20);
            }

            public void renderCenterX(float y) { render(ScaleManager.screenCenterX - getW() / 2, y); }
        };
    }
}
