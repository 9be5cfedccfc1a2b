// Stand-in for Applied Energistics 2 appeng.util.item.AEItemDef: an item's identity (item, damage, shared tag) and cached info.
package appeng.util.item;

import appeng.util.Platform;

import cpw.mods.fml.common.registry.GameRegistry.UniqueIdentifier;

import java.util.List;
import java.util.Objects;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AEItemDef {
    private final Item item;
    private int damageValue, displayDamage, maxDamage, hash;
    private AESharedNBT tagCompound;
    private OreReference isOre;
    private List<String> tooltip;
    private String displayName;
    private UniqueIdentifier uniqueID;

    public AEItemDef(Item item) { this.item = item; }

    public int getDamageValue() { return damageValue; }
    public void setDamageValue(int v) { damageValue = v; }
    public void setDisplayDamage(int v) { displayDamage = v; }
    public void setMaxDamage(int v) { maxDamage = v; }
    public AESharedNBT getTagCompound() { return tagCompound; }
    public void setTagCompound(AESharedNBT tag) { tagCompound = tag; }
    public int getDamageValueHack(ItemStack is) { return Items.field_151072_bj.getDamage(is); }
    public void reHash() { hash = Objects.hash(getItemID(), damageValue, tagCompound); }
    public OreReference getIsOre() { return isOre; }
    public void setIsOre(OreReference ore) { isOre = ore; }
    public List<String> getTooltip() { return tooltip; }
    public List<String> setTooltip(List<String> t) { return tooltip = t; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public UniqueIdentifier getUniqueID() { return uniqueID; }
    public UniqueIdentifier setUniqueID(UniqueIdentifier id) { return uniqueID = id; }
    public int getItemID() { return Item.field_150901_e.func_148757_b(item); }
    public Item getItem() { return item; }

    public boolean isItem(ItemStack is) {
        if (is.func_77973_b() != item || getDamageValueHack(is) != damageValue) return false;
        NBTTagCompound t = is.func_77978_p();
        if (t == null || t.func_82582_d()) return tagCompound == null;
        return tagCompound == t || Platform.NBTEqualityTest(tagCompound, t);
    }

    public AEItemDef copy() {
        AEItemDef d = new AEItemDef(item);
        d.damageValue = damageValue;
        d.displayDamage = displayDamage;
        d.maxDamage = maxDamage;
        d.hash = hash;
        d.tagCompound = tagCompound;
        d.isOre = isOre;
        d.uniqueID = uniqueID;
        return d;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AEItemDef)) return false;
        AEItemDef d = (AEItemDef) o;
        return d.item == item && d.damageValue == damageValue
            && (d.tagCompound == tagCompound || Platform.NBTEqualityTest(tagCompound, d.tagCompound));
    }

    @Override
    public int hashCode() { return hash; }
}
