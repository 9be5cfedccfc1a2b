// Stand-in for the maker's FontTypes: only the font the project uses.
package su.ixneren.lib.api.fonts;

public class FontTypes {
    public static final FontType pixelSmoothSoft = new FontType("pixelSmoothSoft");
}
