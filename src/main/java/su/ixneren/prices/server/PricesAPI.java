/*
 * Static holder for the server's state: data stays PricesMatherData.EMPTY until something replaces
 * it, and one base-price loader, one recipe store and one max-price processor are shared by all
 * code that reads these fields.
 */
package su.ixneren.prices.server;

import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.server.mather.MaxPricesProcessor;
import su.ixneren.prices.server.recipes.PricesRecipes;

/**
 * Серверное хранилище цен и рецептов.
 */
public class PricesAPI {
    public static PricesMatherData data = PricesMatherData.EMPTY;

    public static final BasicPrices basicPrices = new BasicPrices();
    public static final PricesRecipes recipes = new PricesRecipes();
    public static final MaxPricesProcessor maxPrices = new MaxPricesProcessor();
}
