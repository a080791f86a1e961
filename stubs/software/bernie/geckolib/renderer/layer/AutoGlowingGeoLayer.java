// Stand-in of the host.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

/** Draws the texture's _glowmask twin with the eyes render type. */
public class AutoGlowingGeoLayer<T extends GeoEntity> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) { super(renderer); }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource,
            VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        ResourceLocation texture = getRenderer().getGeoModel().getTextureResource(animatable);
        RenderType glow = RenderType.m_110488_(new ResourceLocation(texture.namespace(), texture.path().replace(".png", "_glowmask.png")));
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, glow, bufferSource.m_6299_(glow), partialTick,
                15728640, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
