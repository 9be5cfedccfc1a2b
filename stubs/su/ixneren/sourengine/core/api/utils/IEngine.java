// Stand-in for the maker's sourengine IEngine.
package su.ixneren.sourengine.core.api.utils;

public interface IEngine {
    static IEngine of() { return new IEngine() {}; }
}
