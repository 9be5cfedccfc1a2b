// Stand-in for Applied Energistics 2 appeng.api.storage.data.IAETagCompound: only the members the project calls.
package appeng.api.storage.data;

import net.minecraft.nbt.NBTTagCompound;

public interface IAETagCompound {
    NBTTagCompound getNBTTagCompoundCopy();
}
