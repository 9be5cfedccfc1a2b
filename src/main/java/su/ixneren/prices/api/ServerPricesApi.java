package su.ixneren.prices.api;

import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.server.PricesAPI;

/**
 * Reads the server's current data, which mathPrices replaces on each run.
 */
public class ServerPricesApi extends AbstractPricesApi {

    @Override
    protected PricesMatherData getData() {
        return PricesAPI.data;
    }

}
