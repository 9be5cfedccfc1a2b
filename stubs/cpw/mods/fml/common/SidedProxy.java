// Stand-in for FML 1.7.10 cpw.mods.fml.common.SidedProxy: a static field filled with the side's proxy.
package cpw.mods.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
    String clientSide();

    String serverSide();
}
