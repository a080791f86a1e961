/*
 * Renders the entity through GeckoLib with Nh67bModel and stacks two glow layers on top of the
 * main pass. Both layers draw only while entity.isChaseBrightEyes() is true.
 */
package lorrezo.nh67b.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import lorrezo.nh67b.entity.Nh67bEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class Nh67bRenderer extends GeoEntityRenderer<Nh67bEntity> {
    public Nh67bRenderer(EntityRendererProvider.Context context) {
        super(context, new Nh67bModel());
        this.f_114477_ = 0.75F;
        // The auto-glowing layer draws only in a chase, like the bright-eyes layer, and is added
        // before it, so the eyes are drawn on top.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this) {
            @Override
            public void render(PoseStack poseStack, Nh67bEntity entity, BakedGeoModel bakedModel, RenderType renderType,
                    MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
                // Outside a chase super is never called, so the auto-glowing pass is skipped
                // entirely and only the base model and texture remain.
                if (entity.isChaseBrightEyes()) {
                    super.render(poseStack, entity, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
                }
            }
        });
        this.addRenderLayer(new Nh67bBrightEyesLayer(this));
    }
}
