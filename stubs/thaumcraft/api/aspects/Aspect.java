// Stand-in for Thaumcraft 4 API thaumcraft.api.aspects.Aspect: the aspect registry and the primal aspects.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class Aspect {
    public static LinkedHashMap<String, Aspect> aspects = new LinkedHashMap<>();
    public static final Aspect AIR = new Aspect("aer", "e");
    public static final Aspect EARTH = new Aspect("terra", "2");
    public static final Aspect FIRE = new Aspect("ignis", "c");
    public static final Aspect WATER = new Aspect("aqua", "3");
    public static final Aspect ORDER = new Aspect("ordo", "7");
    public static final Aspect ENTROPY = new Aspect("perditio", "8");
    private final String tag, chatcolor;

    public Aspect(String tag, String chatcolor) {
        this.tag = tag;
        this.chatcolor = chatcolor;
        aspects.put(tag, this);
    }

    public String getTag() { return tag; }
    public String getName() { return Character.toUpperCase(tag.charAt(0)) + tag.substring(1); }
    public String getChatcolor() { return chatcolor; }
    public static Aspect getAspect(String tag) { return aspects.get(tag); }
}
