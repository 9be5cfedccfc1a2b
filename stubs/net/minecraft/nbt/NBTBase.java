// Stand-in for Minecraft 1.7.10 net.minecraft.nbt.NBTBase: tag base with the binary form; the value tags are one nested class.
package net.minecraft.nbt;

import java.io.*;
import java.util.Objects;

public abstract class NBTBase {
    public abstract byte func_74732_a();
    public abstract NBTBase func_74737_b();
    abstract void write(DataOutput out) throws IOException;

    /**
     * Only these tag types are read; doubles, byte arrays, lists and int arrays, which Minecraft
     * reads, end in an IOException here.
     */
    static NBTBase read(byte type, DataInput in) throws IOException {
        return switch (type) {
            case 1 -> new Value(type, in.readByte());
            case 2 -> new Value(type, in.readShort());
            case 3 -> new Value(type, in.readInt());
            case 4 -> new Value(type, in.readLong());
            case 5 -> new Value(type, in.readFloat());
            case 8 -> new Value(type, in.readUTF());
            case 10 -> new NBTTagCompound().read(in);
            default -> throw new IOException("Unknown NBT tag type " + type);
        };
    }

    /** Byte (1), short (2), int (3), long (4), float (5) and string (8) tags. */
    static final class Value extends NBTBase {
        final byte type;
        final Object v;

        Value(byte type, Object v) {
            this.type = type;
            this.v = v;
        }

        public byte func_74732_a() { return type; }
        public NBTBase func_74737_b() { return new Value(type, v); }

        void write(DataOutput out) throws IOException {
            switch (type) {
                case 1 -> out.writeByte((Byte) v);
                case 2 -> out.writeShort((Short) v);
                case 3 -> out.writeInt((Integer) v);
                case 4 -> out.writeLong((Long) v);
                case 5 -> out.writeFloat((Float) v);
                default -> out.writeUTF((String) v);
            }
        }

        public boolean equals(Object o) { return o instanceof Value x && x.type == type && x.v.equals(v); }
        public int hashCode() { return Objects.hash(type, v); }

        public String toString() {
            return switch (type) {
                case 1 -> v + "b";
                case 2 -> v + "s";
                case 4 -> v + "L";
                case 5 -> v + "f";
                case 8 -> "\"" + v + "\"";
                default -> String.valueOf(v);
            };
        }
    }
}
