/*
 * Loads hand-set base prices from a text file into a private PricesMatherData, and later copies
 * its maps into the data in use. init must come before merge, and each call to init starts from
 * empty data, so a second call drops the first file's prices. Each non-empty line is split on
 * whitespace and parsed by load; a bad line is reported through debug and skipped, while an
 * unreadable file leaves the data empty.
 */
package su.ixneren.prices.server;

import appeng.util.item.MetaItemStack;

import cpw.mods.fml.common.registry.GameData;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidRegistry;

import su.ixneren.prices.common.data.PricesMatherData;

import thaumcraft.api.aspects.Aspect;

/**
 * Базовые цены из prices_basic.txt в рабочей папке. Строки:
 * stack <id предмета> <мета> <цена>, fluid <имя> <цена за mb>, vis <аспект> <цена>,
 * essence <аспект> <цена>, currency <id> <цена>. # начинает комментарий.
 */
public class BasicPrices {
    /**
     * A relative path, resolved against the working directory.
     */
    public static final Path FILE = Paths.get("prices_basic.txt");

    private PricesMatherData data = new PricesMatherData();

    public BasicPrices init(Consumer<String> debug) {
        // A data object of its own, so the set handlers add the fuzzy and max-damage keys here.
        data = new PricesMatherData();

        List<String> lines;
        try {
            // Any IOException takes this path, not only a missing file, and init returns with
            // empty data.
            lines = Files.readAllLines(FILE, StandardCharsets.UTF_8);
        } catch (IOException e) {
            debug.accept("Не найден файл базовых цен: " + FILE.toAbsolutePath());
            return this;
        }

        for (int i = 0; i < lines.size(); i++) {
            // A "#" and everything after it is dropped, so "stack minecraft:coal 0 5 # fuel"
            // parses as four words.
            String line = lines.get(i).replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            try {
                load(line.split("\\s+"));
            } catch (RuntimeException e) {
                debug.accept(String.format("Ошибка в %s, строка %s: \"%s\" (%s)", FILE, i + 1, lines.get(i), e.getMessage()));
            }
        }
        return this;
    }

    private void load(String[] words) {
        String type = words[0];
        // A stack line needs four words (type, id, damage, price) and every other type needs
        // three, so "fluid oil 0.5" passes and "fluid oil" throws.
        if (words.length != (type.equals("stack") ? 4 : 3)) {
            throw new IllegalArgumentException("неверное число слов");
        }
        // The price is always the last word; a bad number throws NumberFormatException, which init
        // reports.
        double price = Double.parseDouble(words[words.length - 1]);
        switch (type) {
            case "stack":
                // An unknown item id throws NullPointerException with this message, which init
                // reports like any other bad line.
                Item item = (Item) Objects.requireNonNull(GameData.getItemRegistry().func_82594_a(words[1]), "нет предмета " + words[1]);
                // The key is a single item at the given damage.
                data.setPrice(MetaItemStack.create(new ItemStack(item, 1, Integer.parseInt(words[2]))), price);
                break;
            case "fluid":
                data.setPrice(Objects.requireNonNull(FluidRegistry.getFluid(words[1]), "нет жидкости " + words[1]), price);
                break;
            case "vis":
                // Vis, essence and currency prices are written straight into their maps, while
                // stack and fluid prices go through data.setPrice.
                data.vis2price.setPrice(aspect(words[1]), price);
                break;
            case "essence":
                data.essence2price.setPrice(aspect(words[1]), price);
                break;
            case "currency":
                data.currency2price.setPrice(words[1], price);
                break;
            default:
                throw new IllegalArgumentException("неизвестный тип " + type);
        }
    }

    private static Aspect aspect(String tag) {
        return Objects.requireNonNull(Aspect.getAspect(tag), "нет аспекта " + tag);
    }

    /**
     * Copies every map into to, without firing its set handlers.
     */
    public void merge(PricesMatherData to) {
        data.stack2price.merge(to.stack2price);
        data.fluid2price.merge(to.fluid2price);
        data.vis2price.merge(to.vis2price);
        data.essence2price.merge(to.essence2price);
        data.currency2price.merge(to.currency2price);
    }
}
