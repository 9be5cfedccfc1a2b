// Stand-in for the maker's IScaleValue.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleValue {
    float get();
}
