// Stand-in for Minecraft 1.7.10 net.minecraft.command.ICommandManager: only command execution.
package net.minecraft.command;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String line);
}
