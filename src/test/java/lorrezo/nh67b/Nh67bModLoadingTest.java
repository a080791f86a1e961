/*
 * Checks what loading the mod registers on each side. A client load must register the mob type, a
 * spawn egg in exactly one creative tab, ground spawn placement, a renderer, the jumpscare overlay
 * and four sounds, and must make the model, texture and frame assets findable. A dedicated server
 * load must register no renderer and no overlay.
 */
package lorrezo.nh67b;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import lorrezo.nh67b.client.Nh67bModel;
import lorrezo.nh67b.registry.*;

class Nh67bModLoadingTest {
    @Test
    void clientLoadRegistersTheMobAndFindsItsResources() throws Exception {
        ModLoader loader = ModLoader.load(Nh67bMod.class, Dist.CLIENT);

        assertSame(Nh67bEntities.NH67B.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("nh67b")));
        assertEquals(50.0F, Nh67bEntities.NH67B.get().create(new ServerLevel()).m_21233_());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            // Builds every tab; the egg must appear in f_256731_ and in no other, and a failure
            // names the tab's key.
            assertEquals(tab == CreativeModeTabs.f_256731_, loader.buildTab(tab).contains(Nh67bItems.NH67B_SPAWN_EGG.get()), tab.toString());
        }
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(Nh67bEntities.NH67B.get()));
        assertTrue(loader.renderers.containsKey(Nh67bEntities.NH67B.get()));
        assertEquals(Set.of(id("nh67b_jumpscare")), loader.overlays.keySet());

        // Reads sounds.json as text from the mod's asset folder through the client resource
        // manager.
        String soundsJson = new String(Minecraft.m_91087_().m_91098_().m_213713_(id("sounds.json")).orElseThrow().open().readAllBytes());
        for (String sound : List.of("nh67b_jumpscare", "nh67b_growl", "nh67b_hit", "nh67b_hit_extra")) {
            // Quoting the name makes the search exact, so nh67b_hit is not matched inside
            // "nh67b_hit_extra".
            assertTrue(ForgeRegistries.SOUND_EVENTS.getValue(id(sound)) != null && soundsJson.contains("\"" + sound + "\""), sound);
        }
        Nh67bModel model = new Nh67bModel();
        // The model is asked with null, so these checks need its paths not to depend on the
        // entity.
        List<ResourceLocation> named = new java.util.ArrayList<>(List.of(model.getModelResource(null), model.getTextureResource(null),
                model.getAnimationResource(null), id("textures/entity/nh67b_glowmask.png")));
        // Adds the eight frames, jumpscare_1.png to jumpscare_8.png; a missing one fails with its
        // id as the message.
        for (int frame = 1; frame <= 8; frame++) named.add(id("textures/jumpscare/jumpscare_" + frame + ".png"));
        for (ResourceLocation resource : named) {
            assertTrue(Minecraft.m_91087_().m_91098_().m_213713_(resource).isPresent(), resource.toString());
        }
    }

    @Test
    void dedicatedServerLoadRegistersNoRendererOrOverlay() throws Exception {
        ModLoader loader = ModLoader.load(Nh67bMod.class, Dist.DEDICATED_SERVER);

        assertTrue(loader.renderers.isEmpty());
        assertTrue(loader.overlays.isEmpty());
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation(Nh67bMod.MOD_ID, path);
    }
}
