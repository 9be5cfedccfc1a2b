// Stand-in for Applied Energistics 2 appeng.util.item.AESharedNBT: one interned tag per distinct content.
package appeng.util.item;

import appeng.api.storage.data.IAETagCompound;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

public class AESharedNBT extends NBTTagCompound implements IAETagCompound {
    private static final Map<NBTTagCompound, AESharedNBT> SHARED = new HashMap<>();
    private int hash;

    /**
     * The stack argument is ignored and tags are shared by content alone; AE2 also keys each
     * shared tag by the stack's item and damage.
     */
    public static synchronized NBTBase getSharedTagCompound(NBTTagCompound tag, ItemStack stack) {
        if (tag == null || tag.func_82582_d()) return null;
        if (tag instanceof AESharedNBT) return tag;
        AESharedNBT shared = SHARED.get(tag);
        if (shared == null) {
            shared = new AESharedNBT();
            for (String k : tag.func_150296_c()) shared.func_74782_a(k, tag.func_74781_a(k).func_74737_b());
            shared.hash = tag.hashCode();
            SHARED.put((NBTTagCompound) tag.func_74737_b(), shared);
        }
        return shared;
    }

    public static boolean isShared(NBTBase tag) { return tag instanceof AESharedNBT; }

    public NBTTagCompound getNBTTagCompoundCopy() { return (NBTTagCompound) func_74737_b(); }
}
