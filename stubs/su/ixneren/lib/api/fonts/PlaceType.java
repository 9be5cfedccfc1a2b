// Stand-in for the maker's PlaceType.
package su.ixneren.lib.api.fonts;

public enum PlaceType { LEFT, CENTERED }
