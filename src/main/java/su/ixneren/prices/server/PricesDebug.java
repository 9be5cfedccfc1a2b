/*
 * Debug channels that append formatted lines to prices_debug_<name>.txt in the working directory;
 * SET_PRICE writes prices_debug_set_price.txt. log and clearAll lock the same channel object, so a
 * delete and a write on one channel never overlap. @SneakyThrows lets IO errors escape unchecked.
 */
package su.ixneren.prices.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import lombok.SneakyThrows;

import su.ixneren.prices.common.utils.ToStringUtils;

/**
 * Каналы отладочных логов, каждый пишет в свой файл в рабочей папке.
 */
public enum PricesDebug {
    SET_PRICE;

    private final Path file = Paths.get("prices_debug_" + name().toLowerCase() + ".txt");

    @SneakyThrows
    public synchronized void log(String format, Object... args) {
        String line = String.format(format, ToStringUtils.processArgs(args, false)) + "\n";
        Files.write(file, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    @SneakyThrows
    public static void clearAll() {
        for (PricesDebug channel : values()) {
            synchronized (channel) {
                Files.deleteIfExists(channel.file);
            }
        }
    }
}
