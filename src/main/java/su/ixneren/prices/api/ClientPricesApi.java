/*
 * Supplies prices from the static data table, which every instance reads and which starts as
 * PricesMatherData.EMPTY.
 */
package su.ixneren.prices.api;

import su.ixneren.prices.common.data.PricesMatherData;

public class ClientPricesApi extends AbstractPricesApi {

    public static PricesMatherData data = PricesMatherData.EMPTY;
    public static int pricesBytesIdentifier = Integer.MIN_VALUE;

    @Override
    protected PricesMatherData getData() {
        return data;
    }

}
