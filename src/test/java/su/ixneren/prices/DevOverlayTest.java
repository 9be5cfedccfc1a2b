/*
 * Checks the tooltip overlay in dev mode. Setup sets the dev property, starts the game, runs the
 * math command and presses left Shift with xdotool. The key stays held for the whole class until
 * release lets go of Shift and Ctrl. overlay keeps only the tooltip lines prefixed "[overlay] ".
 * The test compares torch's overlay with its matched recipe's text, checks the null case and the
 * price log, then adds Ctrl.
 */
package su.ixneren.prices;

import example.ExampleGame;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import su.ixneren.prices.common.utils.ToStringUtils;
import su.ixneren.prices.server.PricesAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.ixneren.prices.GameSupport.command;
import static su.ixneren.prices.GameSupport.object;
import static su.ixneren.prices.GameSupport.xdotool;

/**
 * In dev mode, left Shift (a real key under Xvfb) on a tooltip shows the recipe that priced the
 * item; with Ctrl, its linked recipe.
 */
class DevOverlayTest {

    @BeforeAll
    static void math() throws Exception {
        // Set before GameSupport.start, so the property is already in place when the game starts.
        System.setProperty("dev", "true");
        GameSupport.start();
        command("/metaprices math");
        // WINDOW is replaced with the game window's id by GameSupport.xdotool; --sync waits for
        // focus before the key goes down.
        xdotool("windowfocus", "--sync", "WINDOW", "keydown", "Shift_L");
    }

    @AfterAll
    static void release() throws Exception {
        // Control_L is released here as well, because the test presses it and never lets it go.
        xdotool("keyup", "Shift_L", "Control_L");
    }

    private static List<String> overlay(String item) {
        return ExampleGame.hover("hover", item).stream().filter(line -> line.startsWith("[overlay] ")).toList();
    }

    @Test
    void shiftShowsTheMatchedRecipeAndCtrlTheLinkedOne() throws Exception {
        String recipe = ToStringUtils.toString(PricesAPI.data.object2matchedRecipe.get(object("torch")), true);
        // Each line of the recipe's text gets the same prefix the overlay lines carry, so the two
        // lists compare line by line.
        List<String> expected = Arrays.stream(recipe.split("\n")).map(line -> "[overlay] " + line).toList();
        assertEquals(expected, overlay("torch"));
        assertEquals(List.of("[overlay] recipe == null"), overlay("feather"));

        String log = Files.readString(Paths.get("prices_log.txt"), StandardCharsets.UTF_8);
        // The math run must have written both a RECURSIVE price and the price 1.5 to the log.
        assertTrue(log.contains("цена RECURSIVE"), log);
        assertTrue(log.contains("цена 1.5"), log);

        xdotool("keydown", "Control_L");
        // With Ctrl held, torch is expected to show the same text, so its linked recipe matches
        // its matched one.
        assertEquals(expected, overlay("torch"));
        assertEquals(List.of("[overlay] linkedRecipe == null"), overlay("cooked_beef"));
    }
}
