// Stand-in for Minecraft 1.7.10 net.minecraft.util.RegistryNamespaced: a name <-> object <-> id registry.
package net.minecraft.util;

import java.util.*;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new HashMap<>();
    private final Map<Object, String> names = new IdentityHashMap<>();
    private final Map<Integer, Object> byId = new HashMap<>();
    private final Map<Object, Integer> ids = new IdentityHashMap<>();

    public synchronized void func_148756_a(int id, String name, Object obj) {
        byName.put(name, obj);
        names.put(obj, name);
        byId.put(id, obj);
        ids.put(obj, id);
    }

    public synchronized Object func_82594_a(String name) { return byName.get(name); }
    public synchronized String func_148750_c(Object obj) { return names.get(obj); }
    public synchronized int func_148757_b(Object obj) { return ids.getOrDefault(obj, -1); }
    public synchronized Object func_148754_a(int id) { return byId.get(id); }
}
