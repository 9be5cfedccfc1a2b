/*
 * Collects text descriptions keyed by arbitrary objects and dumps them to prices_log.txt in the
 * working directory. Format arguments are first made readable: Double values that PricesCode
 * recognises become code names, and everything else goes through ToStringUtils. It also holds a
 * shared map from objects to matched recipes.
 */
package su.ixneren.prices.common.data;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import lombok.SneakyThrows;
import lombok.experimental.UtilityClass;
import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.prices.common.utils.PricesCode;
import su.ixneren.prices.common.utils.ToStringUtils;

@UtilityClass
public class DevData {
    public static final Object2ObjectMap<Object, IMetaRecipe> object2matchedRecipes = new Object2ObjectOpenHashMap<>();
    public final Object2ObjectMap<Object, String> object2description = new Object2ObjectOpenHashMap<>();

    /**
     * A second description for an equal key replaces the first.
     */
    public void addDescription(Object object, String description) {
        object2description.put(
            object,
            description
        );
    }

    /**
     * A call with no extra arguments binds to the two-argument overload, so its text is stored
     * unformatted.
     */
    public void addDescription(Object object, String description, Object... args) {
        addDescription(
            object,
            String.format(description, processArgs(args))
        );
    }

    /**
     * Rewrites the args array in place and returns the same array, so a caller that passes an
     * explicit array sees it changed.
     */
    private Object[] processArgs(Object[] args) {
        for (int i = 0; i < args.length; i++) {
            double value;

            // Only boxed Double is checked, while Float or Integer values go to ToStringUtils.
            // Short-circuiting means value is assigned only after the instanceof test passes.
            if (args[i] instanceof Double && PricesCode.isCode(value = (Double) args[i])) {
                args[i] = PricesCode.getCodeName(value);
            }else {
                args[i] = ToStringUtils.toString(args[i], false);
            }
        }

        return args;
    }

    @SneakyThrows
    public void logDescriptions() {
        StringBuilder builder = new StringBuilder();
        // Entries come out in hash-map order, not in the order they were added.
        for (Map.Entry<Object, String> entry : object2description.entrySet()) {
            builder.append(ToStringUtils.toString(entry.getKey(), false))
                .append(": ")
                .append(entry.getValue())
                .append("\n").append("---------------------------------------------------------------------------").append("\n");
        }

        String string = builder.toString();

        try {
            // With default options the file is created or truncated, so each call overwrites the
            // previous log. Write errors are printed, not thrown.
            Files.write(
                Paths.get( "prices_log.txt"),
                string.getBytes(StandardCharsets.UTF_8)
            );
        } catch (Throwable e) {
            e.printStackTrace(System.err);
        }

        Invoke.server(() -> {
        });
    }
}
