// Stand-in for the maker's ScaleValue: a size scaled by ScaleManager.
package su.ixneren.lib.api.gui.utils.scale;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class ScaleValue {
    public static IScaleValue of(float v) { return () -> ScaleManager.get(v); }
}
