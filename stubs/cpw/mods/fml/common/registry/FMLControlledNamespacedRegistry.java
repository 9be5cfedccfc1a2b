// Stand-in for FML 1.7.10 cpw.mods.fml.common.registry.FMLControlledNamespacedRegistry: the plain registry.
package cpw.mods.fml.common.registry;

import net.minecraft.util.RegistryNamespaced;

public class FMLControlledNamespacedRegistry<I> extends RegistryNamespaced {
}
