/*
 * Registers an item, puts a price of 7 for it into fresh server data, and calls
 * PricesApi.getInstance on a thread named "Server thread". The test expects a ServerPricesApi, a
 * unit price of 7 for a stack of 3, and a stack price of 21, which is 7 times 3.
 */
package su.ixneren.prices.api;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import appeng.util.item.MetaItemStack;

import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.server.PricesAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

/**
 * On a server where no client made the API first, PricesApi answers from the server's data.
 */
class ServerPricesApiTest {

    @Test
    void serverSideInstanceReadsServerData() throws Exception {
        Item ingot = new Item().func_77655_b("Ingot");
        GameRegistry.registerItem(ingot, "ingot");
        PricesAPI.data = new PricesMatherData();
        PricesAPI.data.setPrice(MetaItemStack.create(new ItemStack(ingot)), 7);

        AtomicReference<PricesApi> api = new AtomicReference<>();
        // join waits for the thread to finish, so the reference is already set when the asserts
        // read it.
        Thread serverThread = new Thread(() -> api.set(PricesApi.getInstance()), "Server thread");
        serverThread.start();
        serverThread.join();

        assertInstanceOf(ServerPricesApi.class, api.get());
        assertEquals(7, api.get().getPrice(new ItemStack(ingot, 3)));
        assertEquals(21, api.get().getStackPrice(new ItemStack(ingot, 3)));
    }
}
