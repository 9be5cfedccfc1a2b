// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.EventPriority: handler order, highest first.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
