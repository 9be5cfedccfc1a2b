// Stand-in for Forge 1.7.10 net.minecraftforge.fluids.Fluid: only the members the project calls.
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;

public class Fluid {
    private final String name;

    public Fluid(String name) { this.name = name; }
    public String getName() { return name; }
    public String getLocalizedName() { return name; }
    public IIcon getIcon() { return null; }
}
