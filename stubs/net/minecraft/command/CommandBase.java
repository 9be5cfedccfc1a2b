// Stand-in for Minecraft 1.7.10 net.minecraft.command.CommandBase: only the members the project calls.
package net.minecraft.command;

import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }
    public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }
    public List<String> func_71514_a() { return null; }
    public int compareTo(ICommand other) { return func_71517_b().compareTo(other.func_71517_b()); }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP p) return p;
        throw new PlayerNotFoundException();
    }
}
