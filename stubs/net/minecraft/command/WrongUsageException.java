// Stand-in for Minecraft 1.7.10 net.minecraft.command.WrongUsageException: a command used wrongly.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... args) { super(message, args); }
}
