// Stand-in for the maker's FontType: a named font.
package su.ixneren.lib.api.fonts;

public class FontType {
    public final String name;

    public FontType(String name) { this.name = name; }
}
