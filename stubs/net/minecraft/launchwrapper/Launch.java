// Stand-in for LaunchWrapper net.minecraft.launchwrapper.Launch: only the blackboard the project reads.
package net.minecraft.launchwrapper;

import java.util.*;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
}
