// Stand-in for Minecraft 1.7.10 net.minecraft.item.Item (with Forge's damage hooks): only the members the project calls.
package net.minecraft.item;

import cpw.mods.fml.common.registry.FMLControlledNamespacedRegistry;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.RegistryNamespaced;

public class Item {
    public static final RegistryNamespaced field_150901_e = new FMLControlledNamespacedRegistry<Item>();
    private String unlocalizedName;
    private int maxDamage, maxStackSize = 64;
    private boolean hasSubtypes;
    private Item containerItem;

    public Item func_77655_b(String name) { unlocalizedName = name; return this; }
    public Item func_77656_e(int max) { maxDamage = max; return this; }
    public Item func_77625_d(int max) { maxStackSize = max; return this; }
    public Item func_77627_a(boolean subtypes) { hasSubtypes = subtypes; return this; }
    public Item func_77642_a(Item container) { containerItem = container; return this; }
    public boolean func_77645_m() { return maxDamage > 0 && !hasSubtypes; }
    public int func_77612_l() { return maxDamage; }
    public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
    public int getDamage(ItemStack stack) { return stack.field_77991_e; }
    public void setDamage(ItemStack stack, int damage) { stack.field_77991_e = Math.max(damage, 0); }
    public ItemStack getContainerItem(ItemStack stack) { return containerItem == null ? null : new ItemStack(containerItem); }

    /**
     * Minecraft translates the unlocalized name with a .name suffix; this stub returns it raw, or
     * the registry name when none was set.
     */
    public String func_77653_i(ItemStack stack) {
        return unlocalizedName != null ? unlocalizedName : field_150901_e.func_148750_c(this);
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> lines, boolean advanced) {}
}
