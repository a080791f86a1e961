package lorrezo.nh67b.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import lorrezo.nh67b.entity.Nh67bEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class Nh67bRenderer extends GeoEntityRenderer<Nh67bEntity> {
    public Nh67bRenderer(EntityRendererProvider.Context context) {
        super(context, new Nh67bModel());
        // Sets the shadow radius of the renderer.
        this.f_114477_ = 0.75F;
        // The auto-glowing layer is added before the bright-eyes layer, so the eyes are drawn on
        // top.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
        this.addRenderLayer(new Nh67bBrightEyesLayer(this));
    }
}
