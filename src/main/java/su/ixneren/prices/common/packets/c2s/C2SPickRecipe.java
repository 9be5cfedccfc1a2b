/*
 * Client request to link one recipe to an object on the server. The object arrives as serialized
 * bytes and is decoded on receipt. The recipe is named by its hash code and is looked up among
 * that object's known recipes. Optionally, the server is then told to send the player the next
 * item.
 */
package su.ixneren.prices.common.packets.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.provider.MetaSerializableUtils;
import su.ixneren.prices.common.utils.MiscUtils;
import su.ixneren.prices.server.PricesAPI;

@ElegantPacket
@AllArgsConstructor
@Data
public final class C2SPickRecipe implements ClientToServerPacket {

    /**
     * Serialized form of the object, decoded with MetaSerializableUtils.
     */
    private final byte[] objectBytes;
    private final int recipeHashCode;
    private final boolean callNext;

    /**
     * Links the picked recipe, found among the object's recipes by its hash; a hash that matches
     * none links nothing.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        Object object = MetaSerializableUtils.decodeObject(objectBytes);
        IMetaRecipe recipe = MiscUtils.getWithHashcode(PricesAPI.recipes.getRecipes(object), recipeHashCode);
        if (recipe != null) {
            PricesAPI.recipes.link(object, recipe);
        }
        // Runs even when no recipe matched, so the player still advances.
        if (callNext) {
            PricesAPI.recipes.sendNext(player);
        }
    }
}
