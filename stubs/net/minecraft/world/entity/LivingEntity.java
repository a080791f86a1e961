// Stand-in of the host.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public boolean f_20911_;
    public int f_20913_;
    public int f_20916_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final RandomSource random = RandomSource.create();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.SUPPLIERS.get(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = m_21233_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_20916_ > 0) f_20916_--;
        if (f_20911_ && ++f_20913_ >= 6) {
            f_20911_ = false;
            f_20913_ = 0;
        }
    }

    @Override
    public boolean m_6084_() { return health > 0.0F; }

    /**
     * No armour, invulnerability time or knockback, all of which the game's hurt applies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_21224_()) return false;
        f_20916_ = 10;
        m_21153_(health - amount);
        if (m_21224_()) m_6667_(source);
        else m_5496_(m_7975_(source), 1.0F, 1.0F);
        return true;
    }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public boolean m_21224_() { return health <= 0.0F; }

    /** The dead stay in the level, no longer alive. */
    public void m_6667_(DamageSource source) { }

    /**
     * Empty; the game records the mob.
     */
    public void m_6703_(LivingEntity mob) { }

    public void m_6598_(Player player) { }

    /**
     * Replaces an effect of the same kind; the game merges them and may refuse.
     */
    public boolean m_147207_(MobEffectInstance effect, Entity source) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /**
     * A missing attribute throws NullPointerException here; the game throws
     * IllegalArgumentException.
     */
    public double m_21133_(Attribute attribute) { return attributes.get(attribute).getValue(); }

    public void m_6674_(InteractionHand hand) {
        f_20913_ = -1;
        f_20911_ = true;
    }

    public RandomSource m_217043_() { return random; }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
}
