// Stand-in of the host.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Entity {
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19862_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private int airTicks;
    private double lastStep;
    private double walkDist;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() { }

    /**
     * Counts down airborne ticks and clears the last step; the game's tick does much more.
     */
    public void m_8119_() {
        if (airTicks > 0) airTicks--;
        lastStep = 0;
    }

    public Level m_9236_() { return level; }

    /**
     * Ignored; the game stores the step height.
     */
    public void m_274367_(float maxUpStep) { }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Walks on the flat ground; a step sound each block walked. */
    public void move(double dx, double dz) {
        setPos(x + dx, y, z + dz);
        lastStep = Math.sqrt(dx * dx + dz * dz);
        walkDist += lastStep;
        if ((int) walkDist > (int) (walkDist - lastStep) && m_20096_()) {
            m_7355_(new BlockPos((int) Math.floor(x), (int) Math.floor(y) - 1, (int) Math.floor(z)), new BlockState());
        }
    }

    /** Whether it moved in its last tick. */
    public boolean isMoving() { return lastStep > 0; }

    public AABB m_20191_() {
        double half = type.width / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 m_146892_() { return new Vec3(x, y + type.height * 0.85D, z); }

    /** Turns the view toward the target, about the vertical axis only. */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double dx = target.x() - x;
        double dz = target.z() - z;
        yRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
    }

    public float getYRot() { return yRot; }

    public UUID m_20148_() { return uuid; }

    public EntityType<?> m_6095_() { return type; }

    /**
     * Always true; the game's is false once removed.
     */
    public boolean m_6084_() { return true; }

    public boolean m_20096_() { return airTicks == 0; }

    public void jumpFromGround() {
        if (m_20096_()) airTicks = 10;
    }

    /**
     * Always false; the game reads the sprint flag.
     */
    public boolean m_20142_() { return false; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public DamageSources m_269291_() { return new DamageSources(); }

    public void m_19970_(LivingEntity attacker, Entity target) { }

    public boolean m_6673_(DamageSource source) { return false; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always NEUTRAL, where the game uses the entity's own sound source and skips silent
        // entities.
        if (sound != null) level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    protected void m_7355_(BlockPos pos, BlockState state) { }
}
