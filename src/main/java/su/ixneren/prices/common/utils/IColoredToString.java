/*
 * Declares a colored string form of an object, taking a single flag.
 */
package su.ixneren.prices.common.utils;

public interface IColoredToString {
    String toColoredString(boolean single);
}
