// Stand-in for Minecraft 1.7.10 net.minecraft.command.ICommandSender: only the members the project calls.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent message);

    String func_70005_c_();

    boolean func_70003_b(int level, String command);
}
