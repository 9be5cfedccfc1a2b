// Stand-in for Forge 1.7.10 net.minecraftforge.fluids.FluidRegistry: a name -> fluid registry.
package net.minecraftforge.fluids;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FluidRegistry {
    private static final Map<String, Fluid> fluids = new ConcurrentHashMap<>();

    public static boolean registerFluid(Fluid fluid) { return fluids.putIfAbsent(fluid.getName(), fluid) == null; }
    public static Fluid getFluid(String name) { return fluids.get(name); }
}
