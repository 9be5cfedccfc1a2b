// Stand-in for Minecraft 1.7.10 net.minecraft.server.MinecraftServer: the integrated server, ticked by the client.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.command.*;
import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {
    private static MinecraftServer instance;
    private final ICommandManager commandManager = new ServerCommandManager();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager();

    public MinecraftServer() { instance = this; }
    public static MinecraftServer func_71276_C() { return instance; }
    public ICommandManager func_71187_D() { return commandManager; }
    public ServerConfigurationManager func_71203_ab() { return configManager; }

    public boolean func_71197_b() {
        FMLCommonHandler.instance().handleServerStarting(this);
        return true;
    }

    /**
     * Only the start and end tick events are posted; Minecraft updates worlds and players between
     * them.
     */
    public void func_71217_p() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
