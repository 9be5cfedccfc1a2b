// Stand-in for Minecraft 1.7.10 net.minecraft.nbt.CompressedStreamTools: read/write of a named root compound.
package net.minecraft.nbt;

import java.io.*;

public class CompressedStreamTools {
    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound tag");
        in.readUTF();
        return new NBTTagCompound().read(in);
    }

    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }
}
