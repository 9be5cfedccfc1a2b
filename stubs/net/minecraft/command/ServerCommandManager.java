// Stand-in for Minecraft 1.7.10 net.minecraft.command.ServerCommandManager: the server's command handler.
package net.minecraft.command;

public class ServerCommandManager extends CommandHandler {
}
