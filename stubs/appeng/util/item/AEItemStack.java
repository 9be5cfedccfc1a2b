// Stand-in for Applied Energistics 2 appeng.util.item.AEItemStack: only the definition getter MetaAEStackAccessor reads.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;

public abstract class AEItemStack extends AEStack<IAEItemStack> implements IAEItemStack {
    private AEItemDef def;

    public AEItemDef getDefinition() { return def; }
}
