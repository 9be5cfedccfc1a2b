// Stand-in for FML 1.7.10 cpw.mods.fml.common.event.FMLEvent: the mod lifecycle event base.
package cpw.mods.fml.common.event;

public class FMLEvent {
}
