/*
 * Holds the mod's fixed identity strings and proxy class paths, built from MOD_ID and MOD_GROUP,
 * plus a flag read from the launch blackboard when the class loads.
 */
package su.ixneren.prices;

import net.minecraft.launchwrapper.Launch;

public class Reference {
    public static final String MOD_ID = "metaprices";
    public static final String NAME = "MetaPrices";
    public static final String VERSION = "2.0.0";
    public static final String MOD_GROUP = "su.ixneren.prices";
    public static final String DEPENDENCIES = "";
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";
    public static final String CLIENT_PROXY_LOCATION = MOD_GROUP + ".proxy.ClientProxy";
    public static final String COMMON_PROXY_LOCATION = MOD_GROUP + ".proxy.CommonProxy";

    public static final boolean IS_DEV = (Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
}
