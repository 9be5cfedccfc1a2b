/*
 * Applied Energistics item stack that can also be meta serialized, adding a display name, fuzzy
 * and meta-changed copies, and a cached vanilla ItemStack. The Minecraft id is read through an
 * accessor placed in AE's own package.
 */
package su.ixneren.prices.common.item;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.MetaAEStackAccessor;

import net.minecraft.item.ItemStack;

import su.ixneren.prices.common.provider.IMetaSerializable;

public interface IMetaItemStack extends IAEItemStack, IMetaSerializable {

    public String getDisplayName();

    public IMetaItemStack fuzzy();

    public IMetaItemStack copyWithMeta(int meta);

    public boolean isSyntheticFuzzyStack();


    public default String getMCId() {
        return MetaAEStackAccessor.getMCId(this);
    }

    public ItemStack getCachedItemStack();

}
