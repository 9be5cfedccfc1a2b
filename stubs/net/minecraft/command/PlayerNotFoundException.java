// Stand-in for Minecraft 1.7.10 net.minecraft.command.PlayerNotFoundException: no player for the sender.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() { super("Игрок не найден"); }
}
