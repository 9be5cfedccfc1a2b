// Stand-in for Minecraft 1.7.10 net.minecraft.server.management.ServerConfigurationManager: the player list.
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    public final List<EntityPlayerMP> field_72404_b = new CopyOnWriteArrayList<>();

    /**
     * Only adds the player; Minecraft also spawns it in its world.
     */
    public void func_72377_c(EntityPlayerMP player) { field_72404_b.add(player); }
}
