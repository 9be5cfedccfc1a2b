/*
 * Holds two counters, the total number of recipes and how many of them are unlinked, and derives
 * the linked count as their difference. encode writes total, then unlinked, and decode reads them
 * back in that order into a new instance. The public fields can be changed directly, and no rule
 * keeps unlinked at or below total.
 */
package su.ixneren.prices.common.data;

import java.io.IOException;

import su.ixneren.prices.common.provider.IMetaSerializable;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

/**
 * Используется для получения информации о рецептах
 */
public class RecipeTracker implements IMetaSerializable {
    public int total;
    public int unlinked;
    public static RecipeTracker decode(MetaSerializableInputStream inputStream) throws IOException {
        return new RecipeTracker(inputStream.readInt(), inputStream.readInt());
    }
    // Получает кол-во слинкованных рецептов
    public int getLinkedRecipes() {
        // With total 10 and unlinked 3, this returns 7; if unlinked is larger than total, the
        // result is negative.
        return total - unlinked;
    }
    @Override
    public void encode(MetaSerializableOutputStream outputStream) throws IOException {
        outputStream.writeInt(total);
        outputStream.writeInt(unlinked);
    }
    public int getTotal() {
        return total;
    }
    public int getUnlinked() {
        return unlinked;
    }
    public RecipeTracker(int total, int unlinked) {
        this.total = total;
        this.unlinked = unlinked;
    }
}
