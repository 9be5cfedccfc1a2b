/*
 * Appends price lines from PricesApi to item tooltips, then puts an empty line just before the
 * added block so the prices stand apart from the earlier text. Stacks that are null, or whose
 * field_151002_e is null, are skipped.
 */
package su.ixneren.prices.client;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import su.ixneren.prices.api.PricesApi;

public class TooltipEventListener {

    private final PricesApi api = PricesApi.getInstance();

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onItemTooltip(ItemTooltipEvent event) {
        if (Minecraft.func_71410_x().field_71415_G) return;

        if (event.itemStack == null || event.itemStack.field_151002_e == null) return;

        int oldSize = event.toolTip.size();
        api.generateTooltipPrice(event.itemStack, event.toolTip);
        // Example: a 3-line tooltip grows to 5, so diff is 2 and the blank goes in at index 3,
        // just before the first price line.
        int diff = event.toolTip.size() - oldSize;
        if (diff > 0) {
            event.toolTip.add(event.toolTip.size() - diff, "");
        }
    }

}
