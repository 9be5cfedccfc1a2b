// Stand-in for Minecraft 1.7.10 net.minecraft.util.IChatComponent: only the plain text getter.
package net.minecraft.util;

public interface IChatComponent {
    String func_150260_c();
}
