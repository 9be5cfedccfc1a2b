// Stand-in for Minecraft 1.7.10 net.minecraft.entity.player.EntityPlayer: a named command sender.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;

public abstract class EntityPlayer implements ICommandSender {
    private final String name;

    protected EntityPlayer(String name) { this.name = name; }
    public String func_70005_c_() { return name; }
}
