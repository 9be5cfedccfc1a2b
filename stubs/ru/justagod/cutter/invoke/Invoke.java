// Stand-in for Cutter ru.justagod.cutter.invoke.Invoke: side-only calls; this is an uncut build, so both run.
package ru.justagod.cutter.invoke;

public class Invoke {
    public static void client(Runnable r) { r.run(); }
    public static void server(Runnable r) { r.run(); }
}
