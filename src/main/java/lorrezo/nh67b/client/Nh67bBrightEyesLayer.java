/*
 * Adds a GeckoLib render layer that draws the already-posed model a second time with a separate
 * glowmask texture, but only while the entity reports isChaseBrightEyes(). The second pass reuses
 * the baked model, pose stack and buffer source from the main render, and swaps in a render type
 * and buffer built from the glowmask.
 */
package lorrezo.nh67b.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import lorrezo.nh67b.entity.Nh67bEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class Nh67bBrightEyesLayer extends GeoRenderLayer<Nh67bEntity> {
    private static final ResourceLocation GLOWMASK = ResourceLocation.m_214293_(
        "nh67b",
        "textures/entity/nh67b_glowmask.png"
    );

    public Nh67bBrightEyesLayer(GeoRenderer<Nh67bEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(
        PoseStack poseStack,
        Nh67bEntity entity,
        BakedGeoModel bakedModel,
        RenderType renderType,
        MultiBufferSource bufferSource,
        VertexConsumer buffer,
        float partialTick,
        int packedLight,
        int packedOverlay
    ) {
        // Outside a chase this layer adds nothing to the frame.
        if (!entity.isChaseBrightEyes()) {
            return;
        }

        RenderType eyes = RenderType.m_110488_(GLOWMASK);
        // The buffer comes from the shared buffer source because the incoming one belongs to the
        // main render type. The trailing colour arguments 1, 0, 0, 1 tint the glowmask red at full
        // alpha.
        VertexConsumer eyesBuffer = bufferSource.m_6299_(eyes);
        // 15728880 is full-bright packed light
        this.getRenderer().reRender(
            bakedModel,
            poseStack,
            bufferSource,
            entity,
            eyes,
            eyesBuffer,
            partialTick,
            15728880,
            packedOverlay,
            1.0F,
            0.0F,
            0.0F,
            1.0F
        );
    }
}
