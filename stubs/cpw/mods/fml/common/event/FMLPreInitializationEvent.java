// Stand-in for FML 1.7.10 cpw.mods.fml.common.event.FMLPreInitializationEvent: only the annotation table.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent extends FMLEvent {
    private final ASMDataTable asmData;

    public FMLPreInitializationEvent(ASMDataTable asmData) { this.asmData = asmData; }
    public ASMDataTable getAsmData() { return asmData; }
}
