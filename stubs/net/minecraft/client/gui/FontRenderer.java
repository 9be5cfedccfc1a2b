// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.FontRenderer: passed around only, draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
}
