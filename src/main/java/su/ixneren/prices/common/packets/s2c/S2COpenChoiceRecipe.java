/*
 * Server-to-client packet whose only payload is a byte array. On receipt, the client decodes a
 * tracker, an output object and a recipe list from the array, in that order, and opens
 * GuiChoiceRecipe with them.
 */
package su.ixneren.prices.common.packets.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.prices.client.gui.GuiChoiceRecipe;
import su.ixneren.prices.common.data.IMetaRecipe;
import su.ixneren.prices.common.data.RecipeTracker;
import su.ixneren.prices.common.provider.MetaSerializableUtils;

/**
 * Открывает GuiChoiceRecipe: трекер, выход и его рецепты, закодированные MetaSerializableUtils.
 */
@ElegantPacket
@AllArgsConstructor
@Data
public final class S2COpenChoiceRecipe implements ServerToClientPacket {

    private final byte[] bytes;

    @Override
    public void onReceive(Minecraft mc) {
        // The reads must follow the order the sender wrote them in (tracker, object, collection);
        // any other order misreads the stream.
        MetaSerializableUtils.decode(bytes, stream -> {
            RecipeTracker tracker = stream.readObject();
            Object object = stream.readObject();
            List<IMetaRecipe> recipes = stream.readCollection(new ArrayList<>());
            mc.func_147108_a(new GuiChoiceRecipe(tracker, object, recipes));
        });
    }
}
