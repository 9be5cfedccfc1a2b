// Stand-in for the maker's ScaleWH: a width and height scaled by ScaleManager.
package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ScaleWH {
    public static IScaleWH of(float w, float h) {
        return new IScaleWH() {
            public float getW() { return ScaleManager.get(w); }
            public float getH() { return ScaleManager.get(h); }
        };
    }
}
