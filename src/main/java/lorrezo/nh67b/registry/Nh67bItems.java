/*
 * Registers the mod's spawn egg in a deferred registry, linked to the NH67B entity type through
 * its RegistryObject.
 */
package lorrezo.nh67b.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class Nh67bItems {
    public static final DeferredRegister<Item> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ITEMS, "nh67b");

    /**
     * The egg receives the RegistryObject rather than the resolved type, with 0x2B2B2B as its base
     * colour and 0xD40000 as its spot colour.
     */
    public static final RegistryObject<Item> NH67B_SPAWN_EGG =
            REGISTRY.register("nh67b_spawn_egg", () -> new ForgeSpawnEggItem(
                    Nh67bEntities.NH67B,
                    0x2B2B2B,
                    0xD40000,
                    new Item.Properties()
            ));

    private Nh67bItems() {
    }

    /**
     * Without this call on the mod event bus the egg is never registered.
     */
    public static void register(IEventBus bus) {
        REGISTRY.register(bus);
    }
}
