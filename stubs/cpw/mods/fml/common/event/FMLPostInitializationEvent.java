// Stand-in for FML 1.7.10 cpw.mods.fml.common.event.FMLPostInitializationEvent.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
}
