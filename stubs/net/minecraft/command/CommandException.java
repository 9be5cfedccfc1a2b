// Stand-in for Minecraft 1.7.10 net.minecraft.command.CommandException: a command failure shown in chat.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public CommandException(String message, Object... args) { super(args.length == 0 ? message : String.format(message, args)); }
}
