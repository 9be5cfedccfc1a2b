// Stand-in for FML 1.7.10 cpw.mods.fml.common.network.FMLNetworkEvent: only the client-connected event.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }
}
