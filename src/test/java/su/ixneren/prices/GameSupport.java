/*
 * Drives the example game for the tests. start writes the prices file and launches the game.
 * command runs a chat command and returns only the chat lines it added. frames and framesUntil
 * advance the game loop one call at a time. item, stack and object look up vanilla items by their
 * minecraft: name. xdotool sends real X input to the game window, then lets three frames pass.
 */
package su.ixneren.prices;

import appeng.util.item.MetaItemStack;

import cpw.mods.fml.common.registry.GameData;

import example.ExampleGame;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Starts the example's single-player session in the test's working directory and acts as its
 * player.
 */
public final class GameSupport {

    /**
     * Starts the session with the example's prices_basic.txt and the given extra lines.
     */
    public static void start(String... extraPriceLines) throws Exception {
        // The example file is found through the basedir property. The copy plus the extra lines is
        // written into the working directory, replacing any copy from an earlier start.
        List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get(System.getProperty("basedir"), "example", "prices_basic.txt")));
        lines.addAll(List.of(extraPriceLines));
        Files.write(Paths.get("prices_basic.txt"), lines);
        ExampleGame.start();
    }

    /**
     * Runs a command as the player; returns the chat lines it brought.
     */
    public static List<String> command(String line) {
        List<String> chat = ExampleGame.mc.field_71439_g.chatLines;
        // The chat size is taken before the command, so older lines are skipped. A copy is
        // returned because subList is only a view of the live chat list.
        int from = chat.size();
        ExampleGame.handle(line);
        return new ArrayList<>(chat.subList(from, chat.size()));
    }

    public static void frames(int count) {
        for (int i = 0; i < count; i++) ExampleGame.mc.func_71411_J();
    }

    public static void framesUntil(BooleanSupplier condition) {
        // Gives up after 300 frames even if the condition never holds, so a test fails on its next
        // assertion instead of hanging.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) frames(1);
    }

    public static Item item(String name) {
        // Only names in the minecraft namespace can be looked up.
        return (Item) GameData.getItemRegistry().func_82594_a("minecraft:" + name);
    }

    public static ItemStack stack(String name, int damage) {
        return new ItemStack(item(name), 1, damage);
    }

    public static MetaItemStack object(String name) {
        // A damage of 0 is always used, so all objects built here are undamaged single stacks.
        return MetaItemStack.create(stack(name, 0));
    }

    /**
     * Runs xdotool against the game window.
     */
    public static void xdotool(String... args) throws Exception {
        // The first window id that xdotool search prints for the title "Minecraft 1.7.10" is used.
        String window = new String(new ProcessBuilder("xdotool", "search", "--name", "Minecraft 1.7.10").start().getInputStream().readAllBytes()).trim().split("\\s+")[0];
        List<String> command = new ArrayList<>(List.of("xdotool"));
        for (String arg : args) command.add(arg.equals("WINDOW") ? window : arg);
        new ProcessBuilder(command).inheritIO().start().waitFor();
        // Three frames let the game process the input before the caller checks anything.
        frames(3);
    }
}
