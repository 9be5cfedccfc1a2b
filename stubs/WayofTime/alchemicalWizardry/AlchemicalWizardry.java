// Stand-in for Blood Magic WayofTime.alchemicalWizardry.AlchemicalWizardry: only the life essence fluid.
package WayofTime.alchemicalWizardry;

import net.minecraftforge.fluids.*;

public class AlchemicalWizardry {
    public static Fluid lifeEssenceFluid = new Fluid("life essence");

    static {
        FluidRegistry.registerFluid(lifeEssenceFluid);
    }
}
