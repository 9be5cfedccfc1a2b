// Stand-in for Applied Energistics 2 appeng.util.item.AEStack: the shared counts only.
package appeng.util.item;

import appeng.api.storage.data.IAEStack;

@SuppressWarnings("unchecked")
public abstract class AEStack<T extends IAEStack<T>> implements IAEStack<T> {
    private long stackSize, countRequestable, countRequestableCrafts;
    private boolean craftable;
    private float usedPercent;

    public long getStackSize() { return stackSize; }
    public T setStackSize(long v) { stackSize = v; return (T) this; }
    public void incStackSize(long i) { stackSize += i; }
    public boolean isCraftable() { return craftable; }
    public T setCraftable(boolean v) { craftable = v; return (T) this; }
    public long getCountRequestable() { return countRequestable; }
    public T setCountRequestable(long v) { countRequestable = v; return (T) this; }
    public long getCountRequestableCrafts() { return countRequestableCrafts; }
    public T setCountRequestableCrafts(long v) { countRequestableCrafts = v; return (T) this; }
    public float getUsedPercent() { return usedPercent; }
    public T setUsedPercent(float v) { usedPercent = v; return (T) this; }

    public void reset() {
        stackSize = countRequestable = countRequestableCrafts = 0;
        craftable = false;
        usedPercent = 0;
    }
}
