// Stand-in for Applied Energistics 2 appeng.api.storage.data.IAEStack: only the members the project calls.
package appeng.api.storage.data;

import appeng.api.storage.StorageChannel;

/**
 * The Applied Energistics 2 interface also declares members such as decStackSize, writeToNBT and
 * fuzzyComparison. This stub declares only the methods listed here.
 */
public interface IAEStack<T extends IAEStack> {
    long getStackSize();
    T setStackSize(long size);
    void incStackSize(long i);
    boolean isCraftable();
    T setCraftable(boolean craftable);
    long getCountRequestable();
    T setCountRequestable(long n);
    long getCountRequestableCrafts();
    T setCountRequestableCrafts(long n);
    float getUsedPercent();
    T setUsedPercent(float percent);
    void reset();
    void add(T option);
    T copy();
    T empty();
    IAETagCompound getTagCompound();
    boolean hasTagCompound();
    boolean isItem();
    boolean isFluid();
    StorageChannel getChannel();
}
