/*
 * Mod entry point that forwards FML's preInit, init and postInit events to the side-specific proxy
 * and registers the metaprices command whenever a server starts.
 */
package su.ixneren.prices;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import su.ixneren.prices.proxy.CommonProxy;
import su.ixneren.prices.server.CommandMetaPrices;

@Mod(modid = Reference.MOD_ID, name = Reference.NAME, version = Reference.VERSION, dependencies = Reference.DEPENDENCIES)
public class MetaPrices {

    /**
     * FML fills this field with the class named by CLIENT_PROXY_LOCATION on the client or
     * COMMON_PROXY_LOCATION on a server before the handlers below run.
     */
    @SidedProxy(clientSide = Reference.CLIENT_PROXY_LOCATION, serverSide = Reference.COMMON_PROXY_LOCATION)
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Each server start gets a new command instance, and with it a fresh PricesHelper.
        event.registerServerCommand(new CommandMetaPrices());
    }
}
