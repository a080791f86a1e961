/*
 * Defines a GeckoLib-animated Monster that targets the nearest eligible player, or configured
 * animals when it needs healing. It keeps several countdown fields that each server-side m_8119_
 * call lowers by one. Every 8 calls it rescans for a target, and a valid player always displaces
 * any other target. m_7327_ sends each hit down one of three damage paths depending on the
 * target's kind. A kill then either sends a jumpscare packet to a ServerPlayer or heals the entity
 * for the animal. The public methods expose the cooldown and stun state, the speed and the synced
 * eye flag to outside callers; the animation controller reads the entity's state every frame.
 */
package lorrezo.nh67b.entity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import lorrezo.nh67b.config.Nh67bConfig;
import lorrezo.nh67b.network.Nh67bNetwork;
import lorrezo.nh67b.network.TriggerNh67bJumpscarePacket;
import lorrezo.nh67b.registry.Nh67bSounds;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Nh67bEntity extends Monster implements GeoEntity {
    /**
     * A synced boolean, so a value set on the server reaches clients. It is registered with
     * default false in m_8097_ and accessed only through isChaseBrightEyes and setChaseBrightEyes.
     */
    private static final EntityDataAccessor<Boolean> CHASE_BRIGHT_EYES = SynchedEntityData.m_135353_(Nh67bEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Names must match the animations in the GeckoLib asset. thenLoop clips repeat, while thenPlay
     * clips run once.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation RUNNING = RawAnimation.begin().thenLoop("running");
    private static final RawAnimation SPRINTING = RawAnimation.begin().thenLoop("sprinting");
    private static final RawAnimation JUMP = RawAnimation.begin().thenPlay("jump");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation CROUCHING_IDLE = RawAnimation.begin().thenLoop("crouching_idle");
    private static final RawAnimation CROUCHING = RawAnimation.begin().thenLoop("crouching");
    private static final RawAnimation SWIPE = RawAnimation.begin().thenPlay("swipe");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * A plain field, not synced data; mainAnimation reads it, and only setStalking changes it.
     */
    private boolean stalking;
    /**
     * Each of these counters is lowered by one per server tick while positive. A value of zero or
     * below means ready.
     */
    private int animalKillCooldownTicks;
    private int playerChaseCooldownTicks;
    /**
     * Starts at 0, so the first updateTargetScan call scans immediately.
     */
    private int targetScanTicks;
    private int playerAttackCooldownTicks;
    private int movementJumpCooldownTicks;
    /**
     * Maps a player UUID to the ticks left before that player can be stunned again. Entries are
     * removed on reaching 0, so an absent player counts as off cooldown.
     */
    private final Map<UUID, Integer> stunCooldowns = new HashMap<>();

    public Nh67bEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 12;
        this.m_274367_(1.25F);
    }

    /**
     * HEALTH, DETECT_RADIUS and RUN_SPEED are read with get() when this runs, so the config must
     * be loaded first. The other two values are fixed at 7.0 and 0.35.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, Nh67bConfig.HEALTH.get())
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22277_, Nh67bConfig.DETECT_RADIUS.get())
                .m_22268_(Attributes.f_22279_, Nh67bConfig.RUN_SPEED.get())
                .m_22268_(Attributes.f_22278_, 0.35D);
    }

    /**
     * The inherited Monster check must pass first. A position counts as cave when m_45527_ is
     * false or its y is more than 8 below m_5736_(); with 63, that means any y under 55. Cave
     * spots skip the m_46462_ requirement that surface spots must meet.
     */
    public static boolean checkSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        if (!Monster.m_219019_(type, level, spawnType, pos, random)) return false;
        boolean cave = !level.m_45527_(pos) || pos.m_123342_() < level.m_5736_() - 8;
        if (cave) return Monster.m_219009_(level, pos, random);
        return level.m_6018_().m_46462_() && Monster.m_219009_(level, pos, random);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so the stalk-and-chase goal outranks strolling and
        // looking. HurtByTargetGoal is placed in the second selector at priority 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new Nh67bStalkAndChaseGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 3 ticks when mainAnimation switches clips.
        controllers.add(new AnimationController<>(this, "main", 3, this::mainAnimation));
    }

    /**
     * The first matching case wins, in this order: hurt, swipe, airborne jump, stalking, moving,
     * then idle. Stalking therefore shows CROUCHING even while standing still. Always returning
     * CONTINUE keeps the controller running.
     */
    private PlayState mainAnimation(AnimationState<Nh67bEntity> state) {
        if (this.f_20916_ > 0) {
            state.setAnimation(HURT);
        } else if (this.f_20911_ || this.f_20913_ > 0) {
            state.setAnimation(SWIPE);
        } else if (!this.m_20096_()) {
            state.setAnimation(JUMP);
        } else if (stalking) {
            state.setAnimation(CROUCHING);
        } else if (state.isMoving()) {
            state.setAnimation(this.m_20142_() ? SPRINTING : RUNNING);
        } else {
            state.setAnimation(IDLE);
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Must follow super and come before any get or set of the accessor.
        this.f_19804_.m_135372_(CHASE_BRIGHT_EYES, false);
    }

    @Override
    public void m_8119_() {
        // The scan runs last so that it sees the cooldowns already lowered on this tick.
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && animalKillCooldownTicks > 0) animalKillCooldownTicks--;
        if (!this.m_9236_().f_46443_ && playerChaseCooldownTicks > 0) playerChaseCooldownTicks--;
        if (!this.m_9236_().f_46443_ && playerAttackCooldownTicks > 0) playerAttackCooldownTicks--;
        if (!this.m_9236_().f_46443_ && movementJumpCooldownTicks > 0) movementJumpCooldownTicks--;
        if (!this.m_9236_().f_46443_ && !stunCooldowns.isEmpty()) tickStunCooldowns();
        if (!this.m_9236_().f_46443_) updateTargetScan();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Runs before the cooldown check, so it happens even when the attack is then refused.
        this.m_6674_(InteractionHand.MAIN_HAND);
        boolean animalTarget = isHuntAnimal(target);
        boolean playerTarget = target instanceof Player;
        if (playerTarget && playerAttackCooldownTicks > 0) return false;
        // Prey animals get Float.MAX_VALUE, players go through hurtPlayerSilently, and every other
        // entity uses the inherited path. Since Player is always a LivingEntity, the pattern only
        // binds the variable.
        boolean hit = animalTarget ? target.m_6469_(this.m_269291_().m_269333_(this), Float.MAX_VALUE) :
                playerTarget && target instanceof LivingEntity livingTarget ? hurtPlayerSilently(livingTarget) :
                super.m_7327_(target);
        if (hit) {
            playCustomHitSound();
            if (playerTarget) applyPostPlayerHitBalance();
            // Kill handling runs only server-side, once the target is no longer m_6084_. A player
            // killed while the flag is false gets no packet and triggers no heal.
            if (!this.m_9236_().f_46443_ && !target.m_6084_()) {
                if (target instanceof ServerPlayer player && Nh67bConfig.JUMPSCARE_ONLY_ON_PLAYER_KILL.get()) {
                    Nh67bNetwork.sendToPlayer(player, new TriggerNh67bJumpscarePacket());
                } else if (animalTarget) {
                    finishAnimalKill();
                }
            }
        }
        return hit;
    }

    /**
     * Non-players are ignored, as are players for whom m_7500_ or m_5833_ is true. With the
     * default of 3.0 seconds the effect lasts 60 ticks, at amplifier 0.
     */
    public void applyAttackBlindness(LivingEntity target) {
        if (target instanceof Player player && !player.m_7500_() && !player.m_5833_()) {
            int duration = Nh67bConfig.ticks(Nh67bConfig.BLINDNESS_DURATION_SECONDS.get());
            player.m_147207_(new MobEffectInstance(MobEffects.f_19610_, duration, 0, false, true, true), this);
        }
    }

    /**
     * Returns false for non-players, for excluded players, and while that player's stun cooldown
     * runs. On success it applies the configured-duration effect plus a fixed 10-tick effect at
     * amplifier 3, then stores STUN_COOLDOWN_SECONDS * 20 ticks (1800 by default). A 0 setting
     * stores 0, which never blocks and is removed on the next tick.
     */
    public boolean applyChaseStartEffects(LivingEntity target) {
        if (target instanceof Player player && !player.m_7500_() && !player.m_5833_()) {
            if (isStunOnCooldown(player)) return false;
            int blindnessDuration = Nh67bConfig.ticks(Nh67bConfig.BLINDNESS_DURATION_SECONDS.get());
            player.m_147207_(new MobEffectInstance(MobEffects.f_19610_, blindnessDuration, 0, false, true, true), this);
            player.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 10, 3, false, true, true), this);
            stunCooldowns.put(player.m_20148_(), Nh67bConfig.STUN_COOLDOWN_SECONDS.get() * 20);
            return true;
        }
        return false;
    }

    public void setConfiguredMoveSpeed(double speed) {
        // Does nothing when the entity has no such attribute instance.
        if (this.m_21051_(Attributes.f_22279_) != null) this.m_21051_(Attributes.f_22279_).m_22100_(speed);
    }

    public boolean canHuntAnimal() {
        // True only while m_21223_() is under ANIMAL_HEAL_THRESHOLD and no animal-kill cooldown
        // remains.
        return this.m_21223_() < Nh67bConfig.ANIMAL_HEAL_THRESHOLD.get() && animalKillCooldownTicks <= 0;
    }

    public boolean isHuntAnimal(Entity entity) {
        // Requires an Animal whose registry key string appears in ANIMAL_HUNT_TARGETS, for example
        // "minecraft:pig".
        if (!(entity instanceof Animal)) return false;
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return id != null && Nh67bConfig.ANIMAL_HUNT_TARGETS.get().contains(id.toString());
    }

    public boolean canTargetPlayer() {
        return playerChaseCooldownTicks <= 0;
    }

    public void beginPostChaseCooldown() {
        // A fixed 200 ticks, independent of the config. Until it expires, canTargetPlayer is
        // false, so findNearestValidPlayer returns null.
        playerChaseCooldownTicks = 200;
    }

    /**
     * A player found by the scan always replaces the current target. Without one, a player target
     * is dropped and the target is re-read, so a cleared slot allows an animal search. A live
     * non-player target, such as one set by HurtByTargetGoal, is kept and blocks the animal
     * search.
     */
    private void updateTargetScan() {
        // The pre-decrement from 8 returns on 7 consecutive calls and scans on the 8th.
        if (--targetScanTicks > 0) return;
        targetScanTicks = 8;
        Player nearestPlayer = findNearestValidPlayer();
        if (nearestPlayer != null) {
            if (this.m_5448_() != nearestPlayer) this.m_6710_(nearestPlayer);
            return;
        }
        LivingEntity current = this.m_5448_();
        if (current instanceof Player) this.m_6710_(null);
        if (canHuntAnimal() && !isValidLivingTarget(this.m_5448_())) {
            LivingEntity animal = findNearestHuntAnimal();
            if (animal != null) this.m_6710_(animal);
        }
    }

    public Player findNearestValidPlayer() {
        double radius = Nh67bConfig.DETECT_RADIUS.get();
        // Picks the match with the smallest m_20280_ to this entity, or returns null when none
        // qualify. canTargetPlayer in the predicate rejects every player during the post-chase
        // cooldown.
        return this.m_9236_().m_6443_(Player.class, this.m_20191_().m_82400_(radius), player -> canTargetPlayer() && player.m_6084_() && !player.m_7500_() && !player.m_5833_())
                .stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private LivingEntity findNearestHuntAnimal() {
        double radius = Nh67bConfig.DETECT_RADIUS.get();
        return this.m_9236_().m_6443_(Animal.class, this.m_20191_().m_82400_(radius), animal -> animal.m_6084_() && isHuntAnimal(animal))
                .stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private boolean isValidLivingTarget(LivingEntity target) {
        return target != null && target.m_6084_();
    }

    private void finishAnimalKill() {
        // While a cooldown runs, a kill neither heals nor clears the target.
        if (animalKillCooldownTicks > 0) return;
        // Capped at m_21233_(). For example, 8 + 2 gives 10 when the cap is 50. The cooldown then
        // becomes 180 * 20 = 3600 ticks by default.
        this.m_21153_(Math.min(this.m_21233_(), this.m_21223_() + Nh67bConfig.HEAL_PER_ANIMAL_KILL.get().floatValue()));
        animalKillCooldownTicks = Nh67bConfig.ANIMAL_KILL_COOLDOWN_SECONDS.get() * 20;
        // Clearing the target lets the next scan choose again.
        this.m_6710_(null);
    }

    public boolean canAttackNow(LivingEntity target) {
        // Non-player targets are never limited by the player-attack cooldown.
        return !(target instanceof Player) || playerAttackCooldownTicks <= 0;
    }

    public void tryMovementJump(boolean chasing) {
        if (this.m_9236_().f_46443_ || movementJumpCooldownTicks > 0 || !this.m_20096_()) return;
        // Also skips when m_26571_() holds on the navigation and f_19862_ is false.
        if (this.m_21573_().m_26571_() && !this.f_19862_) return;
        // A chase gives a 4.5% chance per call against 1.8% otherwise, and its cooldown base is 55
        // ticks instead of 95.
        float chance = chasing ? 0.045F : 0.018F;
        if (this.m_217043_().m_188501_() < chance) {
            this.m_21569_().m_24901_();
            movementJumpCooldownTicks = chasing ? 55 + this.m_217043_().m_188503_(45) : 95 + this.m_217043_().m_188503_(80);
        }
    }

    // Applies damage by setting health directly, bypassing the player's regular hurt handling.
    private boolean hurtPlayerSilently(LivingEntity target) {
        // Server-only; on a client it reports a miss.
        if (this.m_9236_().f_46443_) return false;
        DamageSource source = this.m_269291_().m_269333_(this);
        // Uses the attribute value, which createAttributes sets to 7.0.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        // Refuses without changing anything when m_6673_(source) or m_21224_() is true.
        if (target.m_6673_(source) || target.m_21224_()) return false;
        target.m_6703_(this);
        target.m_6598_(null);
        // Clamped at 0, so the health never goes negative.
        target.m_21153_(Math.max(0.0F, target.m_21223_() - damage));
        this.m_19970_(this, target);
        // Since health was set directly, m_6667_ is called here with the same source once health
        // reaches 0.
        if (target.m_21223_() <= 0.0F) target.m_6667_(source);
        return true;
    }

    private void playCustomHitSound() {
        if (this.m_9236_().f_46443_) return;
        // An even coin flip between the two hit sounds, with pitch from 0.8 up to 0.95.
        SoundEvent hitSound = this.m_217043_().m_188499_() ? Nh67bSounds.NH67B_HIT.get() : Nh67bSounds.NH67B_HIT_EXTRA.get();
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), hitSound, SoundSource.HOSTILE, 1.0F, 0.8F + this.m_217043_().m_188501_() * 0.15F);
    }

    private void applyPostPlayerHitBalance() {
        // The default of 6 seconds gives 120 ticks before canAttackNow allows another player hit.
        playerAttackCooldownTicks = Nh67bConfig.ATTACK_COOLDOWN_SECONDS.get() * 20;
        int slownessTicks = Nh67bConfig.POST_HIT_SLOWNESS_SECONDS.get() * 20;
        // The slowness is applied to this entity itself, not to the player, and is skipped when
        // set to 0 seconds.
        if (slownessTicks > 0) this.m_147207_(new MobEffectInstance(MobEffects.f_19597_, slownessTicks, Nh67bConfig.POST_HIT_SLOWNESS_AMPLIFIER.get(), false, true, true), this);
    }

    private boolean isStunOnCooldown(Player player) {
        // An absent UUID defaults to 0, meaning not on cooldown.
        return stunCooldowns.getOrDefault(player.m_20148_(), 0) > 0;
    }

    /**
     * Iterator.remove lets entries be dropped during the loop without a
     * ConcurrentModificationException.
     */
    private void tickStunCooldowns() {
        Iterator<Map.Entry<UUID, Integer>> iterator = stunCooldowns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            int ticks = entry.getValue() - 1;
            if (ticks <= 0) iterator.remove();
            else entry.setValue(ticks);
        }
    }

    public void setStalking(boolean stalking) {
        this.stalking = stalking;
    }

    public boolean isChaseBrightEyes() {
        return this.f_19804_.m_135370_(CHASE_BRIGHT_EYES);
    }

    public void setChaseBrightEyes(boolean chaseBrightEyes) {
        this.f_19804_.m_135381_(CHASE_BRIGHT_EYES, chaseBrightEyes);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // The same growl event that m_7355_ plays below, at volume 0.1 with pitch from 0.6 to 0.8.
        return Nh67bSounds.NH67B_GROWL.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(Nh67bSounds.NH67B_GROWL.get(), 0.1F, 0.6F + this.m_217043_().m_188501_() * 0.2F);
    }
}
