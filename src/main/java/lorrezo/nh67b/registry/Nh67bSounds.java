/*
 * Registers the mod's four sound events in a deferred registry under the nh67b namespace. Each
 * event is created from a location whose path matches its own registry name. None of them exists
 * until register has attached REGISTRY to the mod event bus and the registry event has fired.
 */
package lorrezo.nh67b.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class Nh67bSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "nh67b");

    /**
     * Like the other entries, this RegistryObject resolves only after registration, and calling
     * get before that fails.
     */
    public static final RegistryObject<SoundEvent> NH67B_JUMPSCARE =
            REGISTRY.register("nh67b_jumpscare",
                    () -> SoundEvent.m_262824_(ResourceLocation.m_214293_("nh67b", "nh67b_jumpscare")));

    public static final RegistryObject<SoundEvent> NH67B_GROWL =
            REGISTRY.register("nh67b_growl",
                    () -> SoundEvent.m_262824_(ResourceLocation.m_214293_("nh67b", "nh67b_growl")));

    public static final RegistryObject<SoundEvent> NH67B_HIT =
            REGISTRY.register("nh67b_hit",
                    () -> SoundEvent.m_262824_(ResourceLocation.m_214293_("nh67b", "nh67b_hit")));

    public static final RegistryObject<SoundEvent> NH67B_HIT_EXTRA =
            REGISTRY.register("nh67b_hit_extra",
                    () -> SoundEvent.m_262824_(ResourceLocation.m_214293_("nh67b", "nh67b_hit_extra")));

    private Nh67bSounds() {
    }

    /**
     * Must run on the mod event bus during setup for any of the four sounds to be registered.
     */
    public static void register(IEventBus bus) {
        REGISTRY.register(bus);
    }
}
