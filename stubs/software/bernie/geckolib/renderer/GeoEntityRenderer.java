// Stand-in of the host.
package software.bernie.geckolib.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> implements GeoRenderer<T> {
    /** What reRender drew, in order. */
    public final List<Drawn> drawn = new ArrayList<>();
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() { return model; }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    /** Runs the entity's animation controllers, then each render layer. */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values().forEach(c -> c.process(entity.isMoving()));
        BakedGeoModel baked = new BakedGeoModel();
        RenderType type = new RenderType("entity_cutout_no_cull", model.getTextureResource(entity));
        for (GeoRenderLayer<T> layer : layers) {
            // Only the layers draw here; the model itself is never rendered, unlike GeckoLib.
            layer.render(poseStack, entity, baked, type, bufferSource, bufferSource.m_6299_(type), partialTick, packedLight, 0);
        }
    }

    @Override
    public void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType,
            VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Records the call instead of drawing, as GeckoLib would.
        drawn.add(new Drawn(renderType, packedLight, red, green, blue, alpha));
    }

    public record Drawn(RenderType renderType, int packedLight, float red, float green, float blue, float alpha) { }
}
