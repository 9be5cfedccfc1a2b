// Stand-in for the maker's IScaleWH.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleWH {
    float getW();

    float getH();
}
