// Stand-in for FML 1.7.10 cpw.mods.fml.common.event.FMLServerStartingEvent: the server and command registration.
package cpw.mods.fml.common.event;

import net.minecraft.command.*;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    public void registerServerCommand(ICommand command) { ((CommandHandler) server.func_71187_D()).func_71560_a(command); }
}
