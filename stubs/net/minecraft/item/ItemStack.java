// Stand-in for Minecraft 1.7.10 net.minecraft.item.ItemStack: only the members the project and its example call.
package net.minecraft.item;

import java.util.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public int field_77994_a;
    public Item field_151002_e;
    public int field_77991_e;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        field_151002_e = item;
        field_77994_a = size;
        field_77991_e = Math.max(damage, 0);
    }

    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = (Item) Item.field_150901_e.func_148754_a(nbt.func_74765_d("id"));
        if (item == null) return null;
        ItemStack s = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        s.field_77990_d = nbt.func_74764_b("tag") ? nbt.func_74775_l("tag") : null;
        return s;
    }

    public Item func_77973_b() { return field_151002_e; }

    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) s.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return s;
    }

    public int func_77960_j() { return field_151002_e.getDamage(this); }
    public void func_77964_b(int damage) { field_151002_e.setDamage(this, damage); }
    public int func_77952_i() { return field_77991_e; }
    public int func_77958_k() { return field_151002_e.getMaxDamage(this); }
    public NBTTagCompound func_77978_p() { return field_77990_d; }
    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }
    public boolean func_77942_o() { return field_77990_d != null; }
    /**
     * Minecraft first returns a custom name held in the stack's display tag; this stub always asks
     * the item.
     */
    public String func_82833_r() { return field_151002_e.func_77653_i(this); }

    /**
     * Minecraft's tooltip also adds lore, attribute and advanced-mode lines, which this stub
     * leaves out.
     */
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> list = new ArrayList<>();
        list.add(func_82833_r());
        field_151002_e.func_77624_a(this, player, list, advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, advanced));
        return list;
    }

    public String toString() {
        return field_77994_a + "x" + Item.field_150901_e.func_148750_c(field_151002_e) + "@" + field_77991_e;
    }
}
