// Stand-in for Forge 1.7.10 net.minecraftforge.fluids.FluidStack: only the members the project calls.
package net.minecraftforge.fluids;

public class FluidStack {
    private final Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return fluid; }
    public String getLocalizedName() { return fluid.getLocalizedName(); }
    public FluidStack copy() { return new FluidStack(fluid, amount); }
}
