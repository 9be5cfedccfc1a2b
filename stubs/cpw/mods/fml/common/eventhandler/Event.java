// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.Event: the event base class.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
