// Stand-in for Minecraft 1.7.10 net.minecraft.init.Items: only the item the project calls base methods through.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151072_bj = new Item();
}
