// Stand-in of the host.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Only a few of Forge's registries, and of the vanilla entity types, exist here.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();

    static {
        // The host's own entity types that the mod's code names.
        ENTITY_TYPES.register(new ResourceLocation("minecraft", "player"), EntityType.PLAYER);
        ENTITY_TYPES.register(new ResourceLocation("minecraft", "pig"), EntityType.PIG);
        ENTITY_TYPES.register(new ResourceLocation("minecraft", "cow"), EntityType.COW);
    }
}
