// Stand-in for Forge 1.7.10 net.minecraftforge.event.entity.player.ItemTooltipEvent: the tooltip being built.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends Event {
    public final ItemStack itemStack;
    public final List<String> toolTip;
    public final EntityPlayer entityPlayer;
    public final boolean showAdvancedItemTooltips;

    public ItemTooltipEvent(ItemStack itemStack, EntityPlayer entityPlayer, List<String> toolTip, boolean showAdvancedItemTooltips) {
        this.itemStack = itemStack;
        this.entityPlayer = entityPlayer;
        this.toolTip = toolTip;
        this.showAdvancedItemTooltips = showAdvancedItemTooltips;
    }
}
