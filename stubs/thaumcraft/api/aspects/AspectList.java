// Stand-in for Thaumcraft 4 API thaumcraft.api.aspects.AspectList: aspect amounts.
package thaumcraft.api.aspects;

import java.util.LinkedHashMap;

public class AspectList {
    public LinkedHashMap<Aspect, Integer> aspects = new LinkedHashMap<>();

    public AspectList add(Aspect aspect, int amount) {
        aspects.merge(aspect, amount, Integer::sum);
        return this;
    }
}
