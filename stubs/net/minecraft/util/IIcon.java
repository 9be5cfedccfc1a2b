// Stand-in for Minecraft 1.7.10 net.minecraft.util.IIcon: an icon handle (no textures here).
package net.minecraft.util;

public interface IIcon {
}
