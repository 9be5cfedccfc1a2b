// Stand-in for the maker's Currency: only the members the project calls.
package su.ixneren.lib.handlers.currency;

public class Currency {
    private final String id;

    public Currency(String id) { this.id = id; }

    public String getCurrencyId() { return id; }
}
