// Stand-in for FML 1.7.10 cpw.mods.fml.common.FMLCommonHandler: the FML bus and the side queries.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() { return INSTANCE; }
    public EventBus bus() { return bus; }

    public Side getEffectiveSide() {
        return Thread.currentThread().getName().equals("Server thread") ? Side.SERVER : Side.CLIENT;
    }

    /**
     * This always gives CLIENT, while FML gives the physical side, which is SERVER on a dedicated
     * server.
     */
    public Side getSide() { return Side.CLIENT; }
    public void handleServerStarting(MinecraftServer server) { Loader.instance().serverStarting(server); }
}
