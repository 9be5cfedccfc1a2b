/*
 * Starts the game with two extra price lines, runs the math command once for all the tests, and
 * keeps the chat lines it produced. The first test checks the report lines, the client's prices
 * and the server's codes. It also checks that the client's identifier equals
 * generateBytesIdentifier of the server's encoded data. The second test posts the client-connect
 * event twice to show that the data is replaced only when the identifiers differ.
 */
package su.ixneren.prices;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import su.ixneren.prices.api.ClientPricesApi;
import su.ixneren.prices.api.PricesApi;
import su.ixneren.prices.common.data.PricesMatherData;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.common.utils.MiscUtils;
import su.ixneren.prices.common.utils.PricesCode;
import su.ixneren.prices.server.PricesAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.prices.GameSupport.command;
import static su.ixneren.prices.GameSupport.frames;
import static su.ixneren.prices.GameSupport.object;
import static su.ixneren.prices.GameSupport.stack;

/**
 * /metaprices math through the loaded mod, the price sync and the join sync.
 */
class MathCommandTest {
    static List<String> chat;

    @BeforeAll
    static void math() throws Exception {
        // Two price lines are added: a stack line naming an item that is not registered, and a
        // fluid line for oil.
        GameSupport.start("stack minecraft:no_such_item 0 5", "fluid oil cheap");
        chat = command("/metaprices math");
    }

    @Test
    void mathReportsAndSendsPricesToTheClient() {
        // The chat must name both строка 12 and строка 13 of the written prices file.
        assertTrue(chat.stream().anyMatch(line -> line.contains("строка 12")), chat::toString);
        assertTrue(chat.stream().anyMatch(line -> line.contains("строка 13")), chat::toString);
        assertTrue(chat.stream().anyMatch(line -> line.startsWith("Просчитано") && line.contains("цен предметов")), chat::toString);
        assertTrue(chat.stream().anyMatch(line -> line.startsWith("Просчитано") && line.contains("цен жидкостей")), chat::toString);
        // The send report must be the very last chat line, after both counts.
        assertTrue(chat.get(chat.size() - 1).matches("Отправлено \\d+ цен"), chat::toString);

        PricesApi api = PricesApi.getInstance();
        assertEquals(32, api.getPrice(stack("iron_pickaxe", 0)));
        // A pickaxe at damage 117 is expected at the same price as an undamaged one.
        assertEquals(32, api.getPrice(stack("iron_pickaxe", 117)));
        assertEquals(21, api.getPrice(stack("iron_sword", 0)));
        assertEquals(1.5, api.getPrice(stack("torch", 0)));
        assertEquals(1, api.getPrice(stack("stick", 0)));
        assertEquals(0.01, api.getPrice(net.minecraftforge.fluids.FluidRegistry.getFluid("oil")));
        // Steak: smelting raw beef (2, a wildcard input) or crafting two coal (10).
        assertEquals(2, api.getPrice(stack("cooked_beef", 0)));
        // getPrice is expected to give the cheaper route and getMaxPrice the dearer one.
        assertEquals(10, api.getMaxPrice(stack("cooked_beef", 0)));

        // These codes are read from the server's data with 0 as the second argument: RECURSIVE for
        // the gold pair, RECIPES_NOT_FOUND for the diamond pair.
        assertEquals(PricesCode.CODE_RECURSIVE, PricesAPI.data.getPrice(object("gold_block"), 0));
        assertEquals(PricesCode.CODE_RECURSIVE, PricesAPI.data.getPrice(object("gold_ingot"), 0));
        assertEquals(PricesCode.CODE_RECIPES_NOT_FOUND, PricesAPI.data.getPrice(object("diamond"), 0));
        assertEquals(PricesCode.CODE_RECIPES_NOT_FOUND, PricesAPI.data.getPrice(object("diamond_block"), 0));

        assertEquals(MiscUtils.generateBytesIdentifier(MetaSerializableUtils.encodeObject(PricesAPI.data)), ClientPricesApi.pricesBytesIdentifier);
    }

    @Test
    void joinSendsTheListOnlyWhenTheIdentifierDiffers() {
        PricesMatherData current = ClientPricesApi.data;
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        frames(3);
        // With an equal identifier, the connect event must leave the same data object in place.
        assertSame(current, ClientPricesApi.data);

        int identifier = ClientPricesApi.pricesBytesIdentifier;
        // Raising the identifier by one forces a mismatch. Afterwards the client must hold a new
        // data object, get the original identifier back, and show the same prices.
        ClientPricesApi.pricesBytesIdentifier = identifier + 1;
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        frames(3);
        assertNotSame(current, ClientPricesApi.data);
        assertEquals(identifier, ClientPricesApi.pricesBytesIdentifier);
        assertEquals(32, PricesApi.getInstance().getPrice(stack("iron_pickaxe", 0)));
    }
}
