/*
 * Holds negative sentinel values that price calculations can return instead of a real price, and
 * turns either a price or a sentinel into chat text. Every formatPrice overload ends in the
 * three-argument one, which checks isCode first, so a sentinel prints as its bare name (-2 prints
 * "RECIPES_NOT_FOUND"). Any other value goes through one of two DecimalFormat instances, picked by
 * whether left shift is held. formatPiecesPrice scales small prices up to a per-pieces quote.
 */
package su.ixneren.prices.common.utils;

import it.unimi.dsi.fastutil.doubles.Double2ObjectMap;
import it.unimi.dsi.fastutil.doubles.Double2ObjectOpenHashMap;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import lombok.SneakyThrows;

import org.lwjgl.input.Keyboard;

public final class PricesCode {
    
    /**
     * All values are negative, which is what the four-argument formatPrice tests with its "< 0"
     * check. getCache finds these by the "CODE_" prefix, so a new constant with that prefix is
     * recognised automatically; two constants with equal values would leave only the later field's
     * name in the cache.
     */
    public static final double
        CODE_NEED_MATH = -1,
        CODE_RECIPES_NOT_FOUND = -2,
        CODE_AFTER_MATH_ZERO = -3,
        CODE_LOCAL_BLOCKED = -4,
        CODE_RECURSIVE = -5;
    
    private static Double2ObjectMap<String> cache;
    
    // Maps each CODE_ constant's value to its name without the prefix
    @SneakyThrows
    private static Double2ObjectMap<String> getCache() {
        // Built once on first use; getDouble(null) works because the fields are static, and
        // substring(5) drops the five-character prefix, so CODE_RECURSIVE maps -5 to "RECURSIVE".
        if (cache == null) {
            cache = new Double2ObjectOpenHashMap<>();
            for (Field f : PricesCode.class.getDeclaredFields()) {
                String fname = f.getName();
                if (fname.startsWith("CODE_")) {
                    f.setAccessible(true);
                    cache.put(f.getDouble(null), fname.substring(5));
                }
            }
        }
        return cache;
    }
    
    public static boolean isCode(double d) {
        return getCache().containsKey(d);
    }
    
    public static String getCodeName(double d) {
        return getCache().getOrDefault(d, "UNKNOWN");
    }
    
    private static final DecimalFormat
        decimalFormatRounded,
        decimalFormatFull;
    
    static {
        // Rounded output uses '.' grouping and no fraction digits (1234567.8 gives "1.234.568").
        // Full output uses '_' grouping and up to 28 fraction digits, with the default locale's
        // decimal separator.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setGroupingSeparator('.');
        decimalFormatRounded = new DecimalFormat("#,###", symbols);
        symbols.setGroupingSeparator('_');
        decimalFormatFull = new DecimalFormat("#,##0.############################", symbols);
    }
    
    public static DecimalFormat getFormat() {
        // Reads live LWJGL keyboard state, so the same price can format differently from one call
        // to the next.
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)
                ? decimalFormatFull
                : decimalFormatRounded;
    }
    
    public static String formatPiecesPrice(double price) {
        return formatPiecesPrice(price, "");
    }
    
    public static String formatPiecesPrice(double price, String pricePrefix) {
        // Only a positive price is scaled. mul doubles until price times mul reaches 1: 0.3 gives
        // 0.6 at mul 2, then 1.2 at mul 4, printed as "1" plus the pieces text with 4. Zero and
        // sentinels skip the loop.
        if (price > 0) {
            double origin = price;
            double mul = 1;
            while (price < 1) {
                mul *= 2;
                price = origin * mul;
            }
            return formatPrice(price) + pricePrefix + " §8за §a" + String.format("%.0f", mul) + " §8шт.";
        } else {
            return formatPrice(price);
        }
    }
    
    public static String formatPrice(double price) {
        return formatPrice(price, 1d);
    }
    
    public static String formatPrice(double price, String pricePrefix) {
        return formatPrice(price, 1d, pricePrefix);
    }
    
    public static String formatPrice(double price, double priceMultiply) {
        return formatPrice(price, priceMultiply, "");
    }
    
    public static String formatPrice(double price, double priceMultiply, String pricePrefix) {
        // The multiplier is never applied to a sentinel, so a code keeps its exact value for the
        // lookup.
        if (isCode(price)) {
            return getCodeName(price) + pricePrefix;
        } else {
            return getFormat().format(price * priceMultiply) + pricePrefix;
        }
    }
    
    public static String formatPrice(double priceLocal, double priceLocalMultiply, double priceExternal, double priceExternalMultiply) {
        // Any negative part shows both sides separately, joined by " | ". Otherwise the two are
        // summed: 10×2 plus 5×1 prints 25.
        if (priceLocal < 0 || priceExternal < 0) {
            return formatPrice(priceLocal, priceLocalMultiply) + " | " + formatPrice(priceExternal, priceExternalMultiply);
        } else {
            return formatPrice(priceLocal * priceLocalMultiply + priceExternal * priceExternalMultiply);
        }
    }
    
    /**
     * Returns appropriate singular/plural form of Russian "золото" depending on n
     */
    public static String dependName(double n) {
        // The teen check comes before the last-digit check so 11 gets " золота", not " золото". A
        // fractional value such as 1.5 leaves n1 at 1.5 and falls through to " золота".
        n = Math.abs(n) % 100;
        double n1 = n % 10;
        if (n > 10 && n < 20) {
            return " золота";
        }
        if (n1 > 1 && n1 < 5) {
            return " золота";
        }
        if (n1 == 1) {
            return " золото";
        }
        return " золота";
    }
    
    private PricesCode() {
        // Throwing rather than only hiding the constructor also stops reflective instantiation.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
    
}
