// Stand-in for Applied Energistics 2 appeng.api.storage.data.IAEItemStack: only the members the project calls.
package appeng.api.storage.data;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface IAEItemStack extends IAEStack<IAEItemStack> {
    ItemStack getItemStack();
    Item getItem();
    int getItemDamage();
    boolean isSameType(IAEItemStack other);
    boolean isSameType(ItemStack other);
}
