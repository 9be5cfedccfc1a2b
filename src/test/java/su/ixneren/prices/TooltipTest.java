/*
 * Starts the game and runs math once. It then reads the tooltips that ExampleGame.hover builds and
 * checks the price lines under a blank line, the pack-size formatting of a tiny price, and the
 * fluid lines for a filled container. The last test covers clearlogs and the usage answer.
 */
package su.ixneren.prices;

import example.ExampleGame;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import su.ixneren.prices.common.utils.PricesCode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.prices.GameSupport.command;

/**
 * Tooltips built by the game for the loaded mod, and the command's other answers.
 */
class TooltipTest {

    @BeforeAll
    static void math() throws Exception {
        GameSupport.start();
        command("/metaprices math");
    }

    @Test
    void pricedItemsShowMinAndMaxBelowABlankLine() {
        List<String> pickaxe = ExampleGame.hover("hover", "iron_pickaxe");
        // For the pickaxe, both the minimum and the maximum are expected to be 32 gold per piece.
        assertEquals(List.of("Iron Pickaxe", "",
            "§8Минимальная цена§f: §a32 золота §8за §a1 §8шт.",
            "§8Максимальная цена§f: §a32 золота §8за §a1 §8шт."), pickaxe);
        // Adding the extra argument 200 to the hover call must give the same lines.
        assertEquals(pickaxe, ExampleGame.hover("hover", "iron_pickaxe", "200"));

        // Seeds are priced per pack: 1 gold for 4 pieces.
        assertEquals(List.of("Seeds", "", "§8Минимальная цена§f: §a1 золота §8за §a4 §8шт."), ExampleGame.hover("hover", "wheat_seeds", "0", "5"));
        // An item without a price shows only its name, with no blank line.
        assertEquals(List.of("Feather"), ExampleGame.hover("hover", "feather"));
    }

    @Test
    void tinyPriceIsShownForItsPackSize() {
        // The timeout stops the test if formatting loops on a very small price. With 1e-10,
        // 17179869184 pieces cost about 1.72, which is shown as 2.
        assertEquals("2 золота §8за §a17179869184 §8шт.",
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> PricesCode.formatPiecesPrice(0.0000000001, PricesCode.dependName(0.0000000001))));
    }

    @Test
    void filledContainerShowsFluidLines() {
        // The 13 gold with fluid is the 10 for 1000mb of oil plus the 3 for the container without
        // it.
        assertEquals(List.of("Oil Bucket", "",
            "§8Минимальная цена с жидкостью§f: §a13 золота",
            "§8Минимальная цена за 1000mb §7(oil)§f: §a10 золота",
            "§8Минимальная цена без жидкости§f: §a3 золота"), ExampleGame.hover("hover", "oil_bucket"));
    }

    @Test
    void clearLogsAndUsage() {
        // The debug file must exist after math, so that clearlogs has something to remove.
        assertTrue(Files.exists(Paths.get("prices_debug_set_price.txt")));
        assertEquals(List.of("Успешно"), command("/metaprices clearlogs"));
        assertFalse(Files.exists(Paths.get("prices_debug_set_price.txt")));

        // No argument and an unknown argument both get the same usage line.
        assertEquals(List.of("Usage: /metaprices <math|clearlogs|link>"), command("/metaprices"));
        assertEquals(List.of("Usage: /metaprices <math|clearlogs|link>"), command("/metaprices what"));
    }
}
