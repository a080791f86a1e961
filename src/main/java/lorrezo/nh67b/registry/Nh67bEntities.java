/*
 * Declares the mod's entity type in a deferred registry under the nh67b namespace and supplies its
 * attributes when Forge requests them. register must attach the registry to the mod event bus so
 * the type is created during registry events. registerAttributes calls NH67B.get(), so it relies
 * on that registration having run.
 */
package lorrezo.nh67b.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import lorrezo.nh67b.entity.Nh67bEntity;

public final class Nh67bEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "nh67b");

    /**
     * The type is built lazily by this supplier in the MONSTER category, with Nh67bEntity::new as
     * its factory.
     */
    public static final RegistryObject<EntityType<Nh67bEntity>> NH67B =
            REGISTRY.register("nh67b", () -> EntityType.Builder.m_20704_(Nh67bEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.35F, 1.95F)
                    .m_20702_(10)
                    .m_20717_(2)
                    .m_20712_("nh67b"));

    private Nh67bEntities() {
    }

    public static void register(IEventBus bus) {
        REGISTRY.register(bus);
    }

    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Attributes come from the builder returned by createAttributes, finished by m_22265_.
        event.put(NH67B.get(), Nh67bEntity.createAttributes().m_22265_());
    }
}
