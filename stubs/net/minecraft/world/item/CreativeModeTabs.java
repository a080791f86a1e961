// Stand-in of the host.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");
    /** Every tab's key, in the order the game lists them. */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(key("building_blocks"), key("natural_blocks"), key("combat"), f_256731_);

    private static ResourceKey<CreativeModeTab> key(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", name));
    }
}
