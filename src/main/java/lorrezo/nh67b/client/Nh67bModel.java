/*
 * Gives GeckoLib fixed geometry, texture and animation locations in the nh67b namespace. All three
 * getters ignore the entity passed in, so every instance shares one model, one texture and one
 * animation set.
 */
package lorrezo.nh67b.client;

import net.minecraft.resources.ResourceLocation;

import lorrezo.nh67b.entity.Nh67bEntity;

import software.bernie.geckolib.model.GeoModel;

public class Nh67bModel extends GeoModel<Nh67bEntity> {
    /**
     * Built once as constants, so each getter returns the same object on every call.
     */
    private static final ResourceLocation MODEL = ResourceLocation.m_214293_(
        "nh67b",
        "geo/nh67b.geo.json"
    );
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_(
        "nh67b",
        "textures/entity/nh67b.png"
    );
    private static final ResourceLocation ANIMATION = ResourceLocation.m_214293_(
        "nh67b",
        "animations/nh67b.animation.json"
    );

    @Override
    public ResourceLocation getModelResource(Nh67bEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Nh67bEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(Nh67bEntity animatable) {
        return ANIMATION;
    }
}
