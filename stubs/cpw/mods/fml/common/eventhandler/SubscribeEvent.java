// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.SubscribeEvent: marks an event handler method.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;
}
