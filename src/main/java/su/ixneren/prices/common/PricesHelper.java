/*
 * Runs a full price recalculation and reports it through a caller-supplied debug consumer.
 * mathPrices replaces the shared PricesAPI.data, merges the basic prices into it, assembles
 * recipes, then runs a PricesMather off-thread and post-processes the max prices. Counting,
 * encoding and broadcasting to clients happen afterwards on the main-thread executor. clearLogs
 * only wipes PricesDebug and confirms.
 */
package su.ixneren.prices.common;

import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

import su.ixneren.lib.api.server.SyncUtils;
import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.common.item.IPriceMap;
import su.ixneren.prices.common.packets.s2c.S2CSyncPrices;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.server.PricesAPI;
import su.ixneren.prices.server.PricesDebug;
import su.ixneren.prices.server.mather.PricesMather;

public class PricesHelper {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Counts entries whose value is zero or more, so negative values are excluded. For example,
     * values {3.0, -1.0, 0.0} give 2, and an empty map gives 0.
     */
    public static int amountWithoutBroken(IPriceMap<?> map) {
        int i = 0;
        for (Object2DoubleMap.Entry<?> entry : map.object2DoubleEntrySet()) {
            if (entry.getDoubleValue() >= 0) i++;
        }
        return i;
    }

    public void clearLogs(Consumer<String> debug) {
        PricesDebug.clearAll();
        debug.accept("Успешно");
    }

    public void mathPrices(Consumer<String> debug) {
        // The old data is dropped before anything is computed, so readers of PricesAPI.data see
        // the fresh, partly filled object until the async chain finishes.
        PricesAPI.data = new PricesMatherData();

        PricesAPI.basicPrices.init(debug)
            .merge(PricesAPI.data);

        PricesAPI.recipes
            .assemble();

        PricesMather mather = new PricesMather();

        // With no executor given, mathAll runs on the common ForkJoinPool. If it throws,
        // postProcess is skipped and the failure arrives in the completion handler as th.
        CompletableFuture.runAsync(mather::mathAll)
            .thenAccept(pass -> {
                PricesAPI.maxPrices
                    .postProcess(PricesAPI.data, debug);
            })
            .whenCompleteAsync((pass, th) -> {
                // A success path is taken only when both mathAll and postProcess completed without
                // throwing. Packets are sent from the main-thread executor.
                if (th == null) {
                    debug.accept(String.format(
                        "Просчитано %s цен предметов (%s минимальных)",
                        amountWithoutBroken(PricesAPI.data.stack2price),
                        amountWithoutBroken(PricesAPI.data.stack2maxPrice)
                    ));
                    debug.accept(String.format(
                        "Просчитано %s цен жидкостей (%s минимальных)",
                        amountWithoutBroken(PricesAPI.data.fluid2price),
                        amountWithoutBroken(PricesAPI.data.fluid2maxPrice)
                    ));

                    new S2CSyncPrices(MetaSerializableUtils.encodeObject(PricesAPI.data)).sendToClients();
                    debug.accept(String.format("Отправлено %s цен", PricesAPI.data.size()));
                }else {
                    // th here is usually a CompletionException wrapping the real cause thrown in
                    // the chain.
                    th.printStackTrace(System.err);
                    debug.accept(String.format("Ошибочка : %s", th));
                }
            }, SyncUtils.MAIN_THREAD_EXECUTOR);
    }
}
