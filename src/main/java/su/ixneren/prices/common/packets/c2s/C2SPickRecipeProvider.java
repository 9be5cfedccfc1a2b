/*
 * Registers C2SPickRecipe with the elegant networking library under the mod id "metaprices".
 */
package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SPickRecipeProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SPickRecipe.class;
    }

    @Override
    public String modid() {
        return "metaprices";
    }
}
