// Stand-in for FML 1.7.10 cpw.mods.fml.relauncher.SideOnly: marks side-only code (not stripped here).
package cpw.mods.fml.relauncher;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
