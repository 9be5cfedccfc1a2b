// Stand-in for the maker's sourengine IHasEngine.
package su.ixneren.sourengine.core.api.utils;

public interface IHasEngine {
    IEngine getEngine();
}
