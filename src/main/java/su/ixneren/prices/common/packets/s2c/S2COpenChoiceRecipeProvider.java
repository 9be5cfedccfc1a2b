/*
 * Declares to the networking library, through IPacketProvider, that S2COpenChoiceRecipe belongs to
 * the mod id metaprices.
 */
package su.ixneren.prices.common.packets.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2COpenChoiceRecipeProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2COpenChoiceRecipe.class;
    }

    @Override
    public String modid() {
        return "metaprices";
    }
}
