/*
 * Sends this client's pricesBytesIdentifier to the server once per connection. onConnectToServer
 * only raises needSendIdentifier, and onClientTick sends C2SSendPricesIdentifier at the START
 * phase of the first tick where Minecraft.func_71410_x().field_71439_g is non-null.
 */
package su.ixneren.prices.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import net.minecraft.client.Minecraft;

import su.ixneren.prices.api.ClientPricesApi;
import su.ixneren.prices.common.packets.c2s.C2SSendPricesIdentifier;

public class JoinEventListener {

    private boolean needSendIdentifier;

    @SubscribeEvent
    public void onConnectToServer(FMLNetworkEvent.ClientConnectedToServerEvent event) {
        needSendIdentifier = true;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (needSendIdentifier
        && event.phase == TickEvent.Phase.START
        && Minecraft.func_71410_x().field_71439_g != null
        ) {
            new C2SSendPricesIdentifier(ClientPricesApi.pricesBytesIdentifier).sendToServer();
            // Cleared after sending, so later ticks do nothing until the next connect event raises
            // the flag again.
            needSendIdentifier = false;
        }
    }

}
