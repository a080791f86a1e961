/*
 * Drives the monster's pursuit as a three-state machine advanced once per tick from m_8037_. Stalk
 * creeps toward the target at crouch speed. Chase runs at full speed and attacks when in range.
 * Rest idles on a countdown and then returns to stalking. Animal targets skip the state machine
 * and are simply run down and attacked. The state, its tick counter, the repath timer and the
 * gaze-lock counter persist across ticks, and each enter method resets the ones its state reads.
 */
package lorrezo.nh67b.entity;

import java.util.EnumSet;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import lorrezo.nh67b.config.Nh67bConfig;

public class Nh67bStalkAndChaseGoal extends Goal {
    /**
     * State codes for the state field; m_8037_ treats any value other than REST and CHASE as
     * STALK.
     */
    private static final int STALK = 0;
    private static final int CHASE = 1;
    private static final int REST = 2;

    private final Nh67bEntity mob;
    private int state = REST;
    /**
     * Counts up in stalk and chase but down in rest, where enterRest seeds it with 200 as the wait
     * before stalking resumes.
     */
    private int stateTicks;
    /**
     * Ticks left until moveTo requests a new path; reset to 0 on entering stalk or chase so the
     * first tick repaths at once.
     */
    private int pathTicks;
    /**
     * Remaining ticks during which tickGazeLock keeps turning a server player toward the mob.
     */
    private int gazeLockTicks;
    /**
     * Limits applyChaseStartEffects to one call between entries into stalk.
     */
    private boolean stunAttempted;

    public Nh67bStalkAndChaseGoal(Nh67bEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // An existing target is kept if it is still valid; otherwise the nearest valid player is
        // set as the target and the goal starts.
        LivingEntity target = mob.m_5448_();
        if (isValidTarget(target)) {
            return true;
        }

        Player player = mob.findNearestValidPlayer();
        if (player != null) {
            mob.m_6710_(player);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return isValidTarget(mob.m_5448_());
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8056_() {
        enterStalk();
    }

    /**
     * Clears the pursuit flags, stops navigation and restores run speed; stateTicks is left alone
     * because m_8056_ re-enters stalk, which resets it.
     */
    @Override
    public void m_8041_() {
        mob.setStalking(false);
        mob.m_6858_(false);
        mob.setChaseBrightEyes(false);
        mob.m_21573_().m_26573_();
        mob.setConfiguredMoveSpeed(Nh67bConfig.RUN_SPEED.get());
        state = REST;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        // Validity is rechecked every tick, so a target that dies, leaves the detect radius or
        // becomes ineligible ends the pursuit here.
        if (!isValidTarget(target)) {
            m_8041_();
            return;
        }

        // Hunt animals bypass the stalk, chase and rest states entirely.
        if (mob.isHuntAnimal(target)) {
            tickAnimalHunt(target);
            return;
        }

        if (state == REST) {
            tickRest(target);
        } else if (state == CHASE) {
            tickChase(target);
        } else {
            tickStalk(target);
        }
    }

    private void tickStalk(LivingEntity target) {
        stateTicks++;
        mob.setStalking(true);
        mob.m_6858_(false);
        mob.setChaseBrightEyes(false);
        mob.setConfiguredMoveSpeed(Nh67bConfig.CROUCH_SPEED.get());
        mob.m_21563_().m_24960_(target, 20.0F, 20.0F);

        // Switches to chase on the same tick the target enters the trigger radius and skips
        // movement for that tick.
        if (mob.m_20280_(target) <= chaseTriggerSqr()) {
            enterChase();
            return;
        }

        // Repaths every 12 ticks while stalking, compared with every 3 during a chase.
        moveTo(target, 1.0D, 12);
        mob.tryMovementJump(false);
    }

    private void tickChase(LivingEntity target) {
        stateTicks++;
        mob.setStalking(false);
        mob.m_6858_(true);
        mob.setChaseBrightEyes(true);
        mob.setConfiguredMoveSpeed(Nh67bConfig.RUN_SPEED.get());
        mob.m_21563_().m_24960_(target, 35.0F, 35.0F);
        tickGazeLock(target);

        // The duration is configured in seconds and converted at 20 ticks per second, so a setting
        // of 8 ends the chase on its 160th tick.
        if (stateTicks >= Nh67bConfig.CHASE_DURATION_SECONDS.get() * 20) {
            enterRest();
            return;
        }

        // Inside attack range the mob stops pathing and only swings.
        if (mob.m_20280_(target) <= closeAttackSqr()) {
            mob.m_21573_().m_26573_();
            attackIfReady(target);
            return;
        }

        moveTo(target, 1.0D, 3);
        mob.tryMovementJump(true);

        // 2.25 is 1.5 squared, so this range is half again the attack distance: with a distance of
        // 2 the squared value is 4, and the direct 1.15-speed move starts within 3 blocks (9
        // squared).
        if (mob.m_20280_(target) <= closeAttackSqr() * 2.25D) {
            mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.15D);
        }

        if (mob.f_19862_) {
            mob.m_21569_().m_24901_();
        }
    }

    private void tickRest(LivingEntity target) {
        // Counts down from the 200 set by enterRest; stalking resumes only once it reaches zero
        // and the target is inside the detect radius.
        stateTicks--;
        mob.setStalking(false);
        mob.m_6858_(false);
        mob.setChaseBrightEyes(false);
        mob.setConfiguredMoveSpeed(Nh67bConfig.RUN_SPEED.get());
        mob.m_21573_().m_26573_();

        if (stateTicks <= 0 && mob.m_20280_(target) <= detectSqr()) {
            enterStalk();
        }
    }

    private void tickAnimalHunt(LivingEntity target) {
        mob.setStalking(false);
        mob.m_6858_(true);
        mob.setChaseBrightEyes(false);
        mob.setConfiguredMoveSpeed(Nh67bConfig.RUN_SPEED.get());
        mob.m_21563_().m_24960_(target, 25.0F, 25.0F);

        if (mob.m_20280_(target) <= closeAttackSqr()) {
            mob.m_21573_().m_26573_();
            attackIfReady(target);
            return;
        }

        moveTo(target, 1.0D, 8);
        mob.tryMovementJump(true);
    }

    private void enterStalk() {
        state = STALK;
        stateTicks = 0;
        pathTicks = 0;
        stunAttempted = false;
        mob.setConfiguredMoveSpeed(Nh67bConfig.CROUCH_SPEED.get());
    }

    private void enterChase() {
        state = CHASE;
        stateTicks = 0;
        pathTicks = 0;
        // Default lock length, replaced when stunAttempted is false by 10 if
        // applyChaseStartEffects reports success and by 0 if it does not.
        gazeLockTicks = 10;
        mob.setConfiguredMoveSpeed(Nh67bConfig.RUN_SPEED.get());
        if (!stunAttempted) {
            gazeLockTicks = mob.applyChaseStartEffects(mob.m_5448_()) ? 10 : 0;
            stunAttempted = true;
        }
        // Applies the first gaze-lock tick immediately instead of waiting for the next tickChase.
        tickGazeLock(mob.m_5448_());
    }

    private void enterRest() {
        state = REST;
        stateTicks = 200;
        mob.beginPostChaseCooldown();
        mob.m_6710_(null);
        mob.setConfiguredMoveSpeed(Nh67bConfig.RUN_SPEED.get());
        mob.m_21573_().m_26573_();
    }

    private void moveTo(LivingEntity target, double speed, int interval) {
        pathTicks--;
        // Repaths when the interval runs out or m_26571_ returns true; if m_5624_ cannot start a
        // path, the move control is aimed straight at the target's coordinates instead.
        if (pathTicks <= 0 || mob.m_21573_().m_26571_()) {
            pathTicks = interval;
            if (!mob.m_21573_().m_5624_(target, speed)) {
                mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
            }
        }
    }

    private void attackIfReady(LivingEntity target) {
        mob.m_21563_().m_24960_(target, 40.0F, 40.0F);
        // The mob still turns toward the target each tick while canAttackNow holds back the swing.
        if (!mob.canAttackNow(target)) {
            return;
        }

        mob.m_6674_(InteractionHand.MAIN_HAND);
        mob.m_7327_(target);
    }

    private void tickGazeLock(LivingEntity target) {
        if (gazeLockTicks <= 0) {
            return;
        }

        gazeLockTicks--;
        // Only server players are turned, by their EYES anchor toward the point from m_146892_;
        // for other targets the lock simply counts down.
        if (target instanceof ServerPlayer player) {
            player.m_7618_(EntityAnchorArgument.Anchor.EYES, mob.m_146892_());
        }
    }

    private boolean isValidTarget(LivingEntity target) {
        if (target == null || !target.m_6084_()) {
            return false;
        }
        // Players must pass canTargetPlayer, fail both m_7500_ and m_5833_, and be inside the
        // detect radius; hunt animals only need canHuntAnimal, and any other entity is rejected.
        if (target instanceof Player player) {
            return mob.canTargetPlayer()
                    && !player.m_7500_()
                    && !player.m_5833_()
                    && mob.m_20280_(player) <= detectSqr();
        }
        if (mob.isHuntAnimal(target)) {
            return mob.canHuntAnimal();
        }
        return false;
    }

    /**
     * Radii are squared so they compare directly with m_20280_ without a square root, and the
     * config is read on each call.
     */
    private double detectSqr() {
        double radius = Nh67bConfig.DETECT_RADIUS.get();
        return radius * radius;
    }

    private double chaseTriggerSqr() {
        double radius = Nh67bConfig.CHASE_TRIGGER_RADIUS.get();
        return radius * radius;
    }

    private double closeAttackSqr() {
        double radius = Nh67bConfig.CLOSE_ATTACK_DISTANCE.get();
        return radius * radius;
    }
}
