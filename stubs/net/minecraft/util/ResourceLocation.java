// Stand-in for Minecraft 1.7.10 net.minecraft.util.ResourceLocation: only the path holder.
package net.minecraft.util;

public class ResourceLocation {
    private final String path;

    public ResourceLocation(String path) { this.path = path; }
}
