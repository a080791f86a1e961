// Stand-in of the host.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    /**
     * Properties are ignored.
     */
    public Item(Properties properties) { }

    public static class Properties {
    }
}
