// Stand-in for FML 1.7.10 cpw.mods.fml.common.Loader: finds @Mod classes on the class path and runs their lifecycle.
package cpw.mods.fml.common;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.*;
import cpw.mods.fml.relauncher.Side;
import java.io.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.server.MinecraftServer;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final List<Object> mods = new ArrayList<>();

    public static Loader instance() { return INSTANCE; }

    public void loadMods() {
        ASMDataTable table = new ASMDataTable();
        List<Class<?>> modClasses = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            // Only directory entries of the class path are walked, so classes inside jar files are
            // never found, whereas FML also scans jars for mods.
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator) {
                    String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    try {
                        Class<?> c = Class.forName(name, false, Loader.class.getClassLoader());
                        // Only annotations on the classes themselves are recorded; FML's table
                        // also holds annotations found on fields and methods.
                        for (Annotation a : c.getDeclaredAnnotations()) table.addASMData(a.annotationType().getName(), name);
                        if (c.isAnnotationPresent(Mod.class)) modClasses.add(c);
                    } catch (Throwable ignored) {}
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        for (Class<?> c : modClasses) mods.add(construct(c));
        // Only three lifecycle events are sent, while FML also sends construction and
        // load-complete events.
        dispatch(new FMLPreInitializationEvent(table));
        dispatch(new FMLInitializationEvent());
        dispatch(new FMLPostInitializationEvent());
    }

    private static Object construct(Class<?> c) {
        try {
            Object mod = c.getDeclaredConstructor().newInstance();
            boolean client = FMLCommonHandler.instance().getSide() == Side.CLIENT;
            for (Field f : c.getDeclaredFields()) {
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy == null || !Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
            }
            return mod;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not construct mod " + c.getName(), e);
        }
    }

    public void serverStarting(MinecraftServer server) { dispatch(new FMLServerStartingEvent(server)); }

    private void dispatch(FMLEvent event) {
        for (Object mod : mods) {
            for (Method m : mod.getClass().getDeclaredMethods()) {
                if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || m.getParameterTypes()[0] != event.getClass()) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(mod, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(mod.getClass().getName() + " failed on " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
