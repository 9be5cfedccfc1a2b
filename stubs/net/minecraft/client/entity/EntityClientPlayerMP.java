// Stand-in for Minecraft 1.7.10 net.minecraft.client.entity.EntityClientPlayerMP: the client player, logs chat.
package net.minecraft.client.entity;

import java.util.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;

public class EntityClientPlayerMP extends EntityPlayer {
    public final List<String> chatLines = Collections.synchronizedList(new ArrayList<>());

    public EntityClientPlayerMP(String name) { super(name); }
    public boolean func_70003_b(int level, String command) { return false; }

    /**
     * Chat is printed and kept in a list instead of going to the game's chat window.
     */
    public void func_145747_a(IChatComponent message) {
        System.out.println("[CHAT] " + message.func_150260_c());
        chatLines.add(message.func_150260_c());
    }
}
