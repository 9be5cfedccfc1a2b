// Stand-in for Applied Energistics 2 appeng.util.item.OreReference: the ore names of an item.
package appeng.util.item;

import java.util.List;

public class OreReference {
    public final List<String> names;

    public OreReference(List<String> names) { this.names = names; }
}
