/*
 * Starts a single-player session, then feeds it lines from standard input until input ends, "quit"
 * arrives or the window asks to close. start must run first, because it fills the static mc,
 * server and player that handle and hover read. A daemon thread queues trimmed input lines, and
 * the main loop takes at most one line per pass so that mc.func_71411_J keeps being called while
 * it waits. Commands run on the server as player and are then pumped until the background work
 * they started settles; hover builds a stack from its words and returns the tooltip plus any
 * overlay text.
 */
package example;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinWorkerThread;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.lwjgl.opengl.Display;

import su.ixneren.lib.api.fonts.CustomFontRenderer;

/**
 * The game's part of a single-player session, and no more: the window, a few items, a fluid, an
 * ore name and recipes as the game and other mods register them, MetaPrices loaded as FML loads
 * mods, the local player connected, and the game loop. Standard input acts as the player:
 * "/..." runs a command, "hover <item> [damage] [count]" prints the tooltip, "quit" stops.
 */
public class ExampleGame {
    /**
     * Set once by start and read by handle and hover; these are null until start has run.
     */
    public static Minecraft mc;
    public static MinecraftServer server;
    public static EntityPlayerMP player;

    public static void main(String[] args) throws Exception {
        start();

        // Unbounded hand-off from the reader thread to the main loop; poll never blocks, so the
        // loop keeps running while no input arrives.
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                // A blank line is queued as an empty string, which handle ignores without printing
                // the usage line.
                for (String line; (line = in.readLine()) != null; ) input.add(line.trim());
            } catch (Exception ignored) {
            }
            // End of input or a read error queues quit, so the main loop stops instead of running
            // on with no input source.
            input.add("quit");
        }, "stdin");
        // A daemon thread blocked in readLine never keeps the JVM running on its own.
        reader.setDaemon(true);
        reader.start();

        // The last screen already printed; starting at null means the first screen that opens gets
        // printed.
        GuiScreen shown = null;
        while (!Display.isCloseRequested()) {
            String line = input.poll();
            // handle returns false only for quit, which leaves the loop.
            if (line != null && !handle(line)) break;

            // Text is not drawn by the font stand-in: a screen's strings are printed once it shows.
            GuiScreen screen = mc.field_71462_r;
            CustomFontRenderer.drawn.clear();
            mc.func_71411_J();
            // A screen is printed only when the screen open before the call is still open after
            // it, so drawn holds one full pass of its text; a screen opened during this pass is
            // printed on the next one.
            if (screen != shown && screen == mc.field_71462_r) {
                shown = screen;
                if (screen != null) System.out.println("[screen] " + screen.getClass().getSimpleName() + ": " + String.join(" | ", CustomFontRenderer.drawn));
            }
            // Caps the loop at 60 passes a second.
            Display.sync(60);
        }
        mc.func_71400_g();
        // Exiting the process also ends the reader thread if it is still blocked.
        System.exit(0);
    }

    public static void start() {
        // Boolean.getBoolean reads the system property dev, so the flag is true only when the game
        // is run with -Ddev=true.
        Launch.blackboard.put("fml.deobfuscatedEnvironment", Boolean.getBoolean("dev"));

        mc = new Minecraft(854, 480);
        mc.func_71384_a();

        // Game content is registered before loadMods, so these items, the fluid, the ore name and
        // the recipes all exist before any mod is loaded.
        registerContent();
        Loader.instance().loadMods();

        server = new MinecraftServer();
        server.func_71197_b();
        player = new EntityPlayerMP("Player");
        server.func_71203_ab().func_72377_c(player);
        mc.field_71439_g = new EntityClientPlayerMP("Player");
        // Posted last, after both the server player and the client player exist, so listeners on
        // the FML bus see a connected session.
        FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientConnectedToServerEvent());
    }

    private static Item item(String name, String displayName) {
        Item item = new Item().func_77655_b(displayName);
        GameRegistry.registerItem(item, name);
        return item;
    }

    private static void registerContent() {
        Item ironIngot = item("iron_ingot", "Iron Ingot");
        Item stick = item("stick", "Stick");
        Item coal = item("coal", "Coal");
        Item pickaxe = item("iron_pickaxe", "Iron Pickaxe").func_77656_e(250).func_77625_d(1);
        Item sword = item("iron_sword", "Iron Sword").func_77656_e(250).func_77625_d(1);
        Item torch = item("torch", "Torch");
        Item beef = item("beef", "Raw Beef");
        Item cookedBeef = item("cooked_beef", "Steak");
        Item sand = item("sand", "Sand");
        Item glass = item("glass", "Glass");
        item("wheat_seeds", "Seeds");
        item("feather", "Feather");
        Item diamond = item("diamond", "Diamond");
        Item diamondBlock = item("diamond_block", "Block of Diamond");
        Item goldIngot = item("gold_ingot", "Gold Ingot");
        Item goldBlock = item("gold_block", "Block of Gold");
        Item bucket = item("bucket", "Bucket");
        Item oilBucket = item("oil_bucket", "Oil Bucket").func_77642_a(bucket).func_77625_d(1);

        Fluid oil = new Fluid("oil");
        FluidRegistry.registerFluid(oil);
        // A full oilBucket holds 1000 of oil, and emptying it leaves bucket.
        FluidContainerRegistry.registerFluidContainer(new FluidStack(oil, 1000), new ItemStack(oilBucket), new ItemStack(bucket));

        OreDictionary.registerOre("ingotIron", ironIngot);

        GameRegistry.addRecipe(new ItemStack(pickaxe), "III", " S ", " S ", 'I', ironIngot, 'S', stick);
        // The sword recipe names the ore "ingotIron" registered above, while the pickaxe recipe
        // names the item directly, so both ways of naming an input occur.
        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(sword), "I", "I", "S", 'I', "ingotIron", 'S', stick));
        GameRegistry.addShapelessRecipe(new ItemStack(torch, 4), coal, stick);
        GameRegistry.addSmelting(beef, new ItemStack(cookedBeef), 0.35f);
        // Cooked beef and glass each get both a smelting recipe and a crafting recipe, giving one
        // output more than one recipe to choose from.
        GameRegistry.addShapelessRecipe(new ItemStack(cookedBeef), coal, coal);
        GameRegistry.addSmelting(sand, new ItemStack(glass), 0.1f);
        GameRegistry.addShapelessRecipe(new ItemStack(glass, 2), sand, sand, coal);
        // The diamond block is made one way only, while the gold block and gold ingot recipes make
        // each other (9 ingots to a block, a block to 9 ingots), forming a loop.
        GameRegistry.addRecipe(new ItemStack(diamondBlock), "DDD", "DDD", "DDD", 'D', diamond);
        GameRegistry.addRecipe(new ItemStack(goldBlock), "GGG", "GGG", "GGG", 'G', goldIngot);
        GameRegistry.addShapelessRecipe(new ItemStack(goldIngot, 9), goldBlock);
    }

    /**
     * Acts one line of input; false stops the game.
     */
    public static boolean handle(String line) {
        String[] words = line.split("\\s+");
        if (line.startsWith("/")) {
            // Snapshot of the live threads, so threads started by the command can be told apart
            // afterwards.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            server.func_71187_D().func_71556_a(player, line);
            // Lets the work the command started in the background end and its answer reach the chat.
            ForkJoinPool pool = ForkJoinPool.commonPool();
            do mc.func_71411_J();
            // Keeps pumping while the common pool has queued or running work, or while any thread
            // absent from the snapshot is alive; pool workers are excluded because isQuiescent
            // already covers them.
            while (pool.hasQueuedSubmissions() || !pool.isQuiescent() || Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> !before.contains(thread) && !(thread instanceof ForkJoinWorkerThread)));
            for (int i = 0; i < 3; i++) mc.func_71411_J();
        } else if (words[0].equals("hover") && words.length >= 2) {
            for (String tooltipLine : hover(words)) System.out.println(tooltipLine);
        } else if (words[0].equals("quit")) {
            return false;
        } else if (!line.isEmpty()) {
            System.out.println("? /<команда> | hover <предмет> [мета] [кол-во] | quit");
        }
        return true;
    }

    /**
     * The tooltip the game builds for the stack, then what an overlay drew on top of it.
     */
    public static List<String> hover(String... words) {
        // A bare name gets the minecraft prefix, so "hover stick" looks up "minecraft:stick"; a
        // name that contains a colon is used as given.
        String name = words[1].contains(":") ? words[1] : "minecraft:" + words[1];
        Item item = (Item) GameData.getItemRegistry().func_82594_a(name);
        // An unknown name returns a one-line message instead of throwing.
        if (item == null) return List.of("Нет предмета " + name);

        // words[2] is the damage and words[3] the count, so "hover iron_pickaxe 10" gives one
        // pickaxe at damage 10; a non-number throws NumberFormatException to the caller.
        ItemStack stack = new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1, words.length > 2 ? Integer.parseInt(words[2]) : 0);
        // Cleared first, so the overlay lines come only from building this tooltip.
        CustomFontRenderer.drawn.clear();
        List<String> lines = stack.func_82840_a(mc.field_71439_g, false);
        for (String drawn : CustomFontRenderer.drawn) lines.add("[overlay] " + drawn);
        return lines;
    }
}
