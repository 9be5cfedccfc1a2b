// Stand-in for Minecraft 1.7.10 net.minecraft.nbt.NBTTagCompound: a map-backed, insertion-ordered compound tag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep insertion order here, so writing and toString follow it; Minecraft's compound uses
     * a hash map with no set order.
     */
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }
    public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }
    public void func_74774_a(String key, byte v) { map.put(key, new Value((byte) 1, v)); }
    public void func_74777_a(String key, short v) { map.put(key, new Value((byte) 2, v)); }
    public void func_74768_a(String key, int v) { map.put(key, new Value((byte) 3, v)); }
    public void func_74772_a(String key, long v) { map.put(key, new Value((byte) 4, v)); }
    public void func_74776_a(String key, float v) { map.put(key, new Value((byte) 5, v)); }
    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }
    public void func_74778_a(String key, String v) { map.put(key, new Value((byte) 8, v)); }
    private Number num(String key) { return map.get(key) instanceof Value x && x.v instanceof Number n ? n : 0; }
    public byte func_74771_c(String key) { return num(key).byteValue(); }
    public short func_74765_d(String key) { return num(key).shortValue(); }
    public int func_74762_e(String key) { return num(key).intValue(); }
    public long func_74763_f(String key) { return num(key).longValue(); }
    public String func_74779_i(String key) { return map.get(key) instanceof Value x && x.v instanceof String s ? s : ""; }
    public NBTTagCompound func_74775_l(String key) { return map.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound(); }
    public NBTBase func_74781_a(String key) { return map.get(key); }
    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public boolean func_82582_d() { return map.isEmpty(); }
    public void func_82580_o(String key) { map.remove(key); }
    public Set<String> func_150296_c() { return map.keySet(); }

    public NBTBase func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        map.forEach((k, v) -> c.map.put(k, v.func_74737_b()));
        return c;
    }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    NBTTagCompound read(DataInput in) throws IOException {
        for (byte type; (type = in.readByte()) != 0; ) {
            String key = in.readUTF();
            map.put(key, read(type, in));
        }
        return this;
    }

    public boolean equals(Object o) { return o instanceof NBTTagCompound c && c.map.equals(map); }
    public int hashCode() { return map.hashCode(); }

    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        map.forEach((k, v) -> j.add(k + ":" + v));
        return j.toString();
    }
}
