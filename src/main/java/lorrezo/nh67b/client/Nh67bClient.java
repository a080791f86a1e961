/*
 * Client-only mod-bus subscriber that wires up the visible side. It preloads the jumpscare frames
 * during client setup, maps the NH67B entity type to Nh67bRenderer, and registers the jumpscare
 * overlay above every other GUI overlay under the id nh67b_jumpscare.
 */
package lorrezo.nh67b.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import lorrezo.nh67b.Nh67bMod;
import lorrezo.nh67b.registry.Nh67bEntities;

@Mod.EventBusSubscriber(modid = Nh67bMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class Nh67bClient {
    private Nh67bClient() {
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Queued to the main thread so the resource lookups in preload run there; until preload
        // has run, every frame counts as available.
        event.enqueueWork(Nh67bJumpscareOverlay::preload);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(Nh67bEntities.NH67B.get(), Nh67bRenderer::new);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("nh67b_jumpscare", Nh67bJumpscareOverlay::render);
    }
}
