// Stand-in for Minecraft 1.7.10 net.minecraft.entity.player.EntityPlayerMP: the server-side player of the local client.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(String name) { super(name); }
    public boolean func_70003_b(int level, String command) { return true; }
    public void func_145747_a(IChatComponent message) { Minecraft.func_71410_x().field_71439_g.func_145747_a(message); }
}
