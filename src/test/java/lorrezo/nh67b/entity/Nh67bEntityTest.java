/*
 * Runs the mob on the flat level, with players and animals placed along the z axis, and checks
 * spawning, stalking, chasing, hitting, healing and the kill jumpscare. It reads the results from
 * targets, attributes, effects, health, recorded sounds and received packets. Each test writes a
 * config file, and load() reads it while loading the mod for a dedicated server. load() then makes
 * a new level and a mob at the origin. The tick counts in the asserts bracket when a behaviour may
 * begin or end.
 */
package lorrezo.nh67b.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import lorrezo.nh67b.Nh67bMod;
import lorrezo.nh67b.network.TriggerNh67bJumpscarePacket;
import lorrezo.nh67b.registry.*;

class Nh67bEntityTest {
    /**
     * load() writes this file with a "[nh67b]" header and the test's lines, and it is deleted
     * after each test.
     */
    private static final Path CONFIG = Path.of("config", "nh67b-common.toml");
    /**
     * Both are replaced on every load(), so a test that loads twice starts its second half with a
     * new world and a new mob.
     */
    private ServerLevel level;
    private Nh67bEntity mob;

    @AfterEach
    void removeConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void spawnsNaturallyInCavesAndOnTheSurfaceOnlyAtNight() throws Exception {
        // An empty string keeps every setting at its default.
        load("");
        // 6000 is used as day and 18000 as night. y 40 lies below the surface at 64, and y 70 is
        // open to the sky.
        level.dayTime = 6000L;
        assertTrue(spawns(new BlockPos(0, 40, 0)));
        assertFalse(spawns(new BlockPos(0, 70, 0)));
        level.dayTime = 18000L;
        assertTrue(spawns(new BlockPos(0, 70, 0)));
    }

    @Test
    void stalksTheNearestSurvivalPlayerCrouchingAndSlow() throws Exception {
        load("");
        // The creative and spectator players stand nearer than the survival player; only the
        // survival player may become the target.
        player(5.0D).setGameMode(GameType.CREATIVE);
        player(6.0D).setGameMode(GameType.SPECTATOR);
        ServerPlayer player = player(24.0D);
        Set<String> animations = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            // Sampling every tick catches each animation shown during the 20 ticks.
            tick(1);
            animations.add(animation());
        }

        assertSame(player, mob.m_5448_());
        assertEquals(0.18D, mob.m_21133_(Attributes.f_22279_));
        assertFalse(mob.isAggressive() || mob.isChaseBrightEyes());
        // A random hop may show "jump" for a while; on the ground a stalk crouches.
        assertTrue(animations.contains("crouching") && Set.of("crouching", "jump").containsAll(animations), animations.toString());
        // 20 ticks at speed 0.18 give 3.6 blocks, so the mob moved its full speed along z on every
        // tick.
        assertEquals(3.6D, mob.m_20189_(), 1.0E-6D);
        assertTrue(level.sounds.contains(Nh67bSounds.NH67B_GROWL.get()));
    }

    @Test
    void chaseStunsEachPlayerOncePerCooldownThenRests() throws Exception {
        // A one-second chase; the target is gone within the 20 ticks after the checks below.
        load("chaseDurationSeconds = 1\n");
        ServerPlayer first = player(10.0D);
        tick(2);
        // Twice the stalking speed of 0.18.
        assertEquals(0.36D, mob.m_21133_(Attributes.f_22279_));
        assertTrue(mob.isAggressive() && mob.isChaseBrightEyes());
        MobEffectInstance stun = first.getEffect(MobEffects.f_19610_);
        // A 60-tick stun, plus the other effect for 10 ticks at amplifier 3.
        assertEquals(60, stun.duration());
        assertEquals(List.of(10, 3), List.of(first.getEffect(MobEffects.f_19597_).duration(), first.getEffect(MobEffects.f_19597_).amplifier()));
        // The player is turned to a yaw of 180, within 1 degree.
        assertEquals(180.0F, Math.abs(first.getYRot()), 1.0F);

        tick(20);
        assertNull(mob.m_5448_());
        // The first player is moved far off, so the next chase can only pick the second, placed 5
        // blocks past the mob.
        first.setPos(0.0D, 64.0D, 200.0D);
        ServerPlayer second = player(mob.m_20189_() + 5.0D);
        // There is no target for 190 ticks, then one within 12 more: the rest lasts over 190 ticks
        // and ends within the next 12.
        tick(190);
        assertNull(mob.m_5448_());
        tick(12);
        assertSame(second, mob.m_5448_());
        // The second player gets the same 60-tick stun on its first chase.
        assertEquals(60, second.getEffect(MobEffects.f_19610_).duration());

        tick(230);
        second.setPos(0.0D, 64.0D, -200.0D);
        // The players swap places, so the first player is chased again about 460 ticks after its
        // stun.
        first.setPos(0.0D, 64.0D, mob.m_20189_() + 5.0D);
        tick(12);
        assertSame(first, mob.m_5448_());
        assertTrue(mob.isAggressive());
        // The same effect instance is still present, so this chase gave the first player no new
        // stun.
        assertSame(stun, first.getEffect(MobEffects.f_19610_));
    }

    @Test
    void hitsOnCooldownAndSendsTheJumpscareToTheKilledPlayerOnly() throws Exception {
        load("");
        ServerPlayer victim = player(3.0D);
        // This player is 40 blocks behind the mob, out of its reach.
        ServerPlayer other = player(-40.0D);
        tick(5);
        // After one hit the victim has 13 health and f_20916_ is 0.
        assertEquals(13.0F, victim.m_21223_());
        assertEquals(0, victim.f_20916_);
        assertTrue(level.sounds.contains(Nh67bSounds.NH67B_HIT.get()) || level.sounds.contains(Nh67bSounds.NH67B_HIT_EXTRA.get()));
        // The mob itself now carries that effect for 40 ticks at amplifier 1.
        assertEquals(List.of(40, 1), List.of(mob.getEffect(MobEffects.f_19597_).duration(), mob.getEffect(MobEffects.f_19597_).amplifier()));

        victim.m_21153_(5.0F);
        // With 5 health the next hit kills. 110 ticks bring no hit and 15 more do, so hits are
        // over 110 ticks apart.
        tick(110);
        assertEquals(5.0F, victim.m_21223_());
        tick(15);
        assertFalse(victim.m_6084_());
        // Exactly one jumpscare packet reaches the killed player, and none reaches the other
        // player.
        assertTrue(victim.received.size() == 1 && victim.received.get(0) instanceof TriggerNh67bJumpscarePacket);
        assertTrue(other.received.isEmpty());
    }

    @Test
    void killSendsNoJumpscareWhenTheConfigTurnsItOff() throws Exception {
        // With this key set to false, a kill sends no packet.
        load("jumpscareOnlyOnPlayerKill = false\n");
        ServerPlayer victim = player(1.0D);
        victim.m_21153_(5.0F);
        tick(3);
        assertFalse(victim.m_6084_());
        assertTrue(victim.received.isEmpty());
    }

    @Test
    void huntsTheNearestListedAnimalToHealWhenLow() throws Exception {
        load("");
        // The pig at 4 is nearer than the cow at 8, so it is hunted first.
        Animal pig = at(EntityType.PIG.create(level), 4.0D);
        Animal cow = at(EntityType.COW.create(level), -8.0D);
        // Dropping to 5 health starts the hunt.
        mob.m_21153_(5.0F);
        tick(10);
        assertFalse(pig.m_6084_());
        // Killing the pig raised the mob's health from 5 to 7.
        assertEquals(7.0F, mob.m_21223_());
        tick(100);
        // At 7 health the mob stops hunting: over 100 more ticks the cow lives and the mob has no
        // target.
        assertTrue(cow.m_6084_());
        assertNull(mob.m_5448_());
    }

    @Test
    void huntSkipsUnlistedAnimalsAndYieldsToPlayers() throws Exception {
        load("animalHuntTargets = [\"minecraft:cow\"]\n");
        // Only cows are listed, so the pig at 3 is passed over for the cow at 12.
        at(EntityType.PIG.create(level), 3.0D);
        Animal cow = at(EntityType.COW.create(level), -12.0D);
        mob.m_21153_(5.0F);
        tick(1);
        assertSame(cow, mob.m_5448_());
        ServerPlayer player = player(25.0D);
        tick(8);
        // A player 25 blocks away takes over as the target within 8 ticks, although the mob is
        // still hurt.
        assertSame(player, mob.m_5448_());

        // Reloading gives a new level and mob; with an empty list, a nearby cow and low health
        // draw no target within 10 ticks.
        load("animalHuntTargets = []\n");
        at(EntityType.COW.create(level), 3.0D);
        mob.m_21153_(5.0F);
        tick(10);
        assertNull(mob.m_5448_());
    }

    @Test
    void hurtGrowls() throws Exception {
        load("");
        assertTrue(mob.m_6469_(mob.m_269291_().m_269333_(player(20.0D)), 1.0F));
        // The hurt records one growl and no other sound.
        assertEquals(List.of(Nh67bSounds.NH67B_GROWL.get()), level.sounds);
    }

    private void load(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "[nh67b]\n" + config);
        // A dedicated server load registers no renderer.
        ModLoader.load(Nh67bMod.class, Dist.DEDICATED_SERVER);
        level = new ServerLevel();
        mob = at(Nh67bEntities.NH67B.get().create(level), 0.0D);
    }

    /**
     * Everything stands at x 0 and y 64, so distances in these tests are differences in z.
     */
    private <T extends Entity> T at(T entity, double z) {
        level.addFreshEntity(entity).setPos(0.0D, 64.0D, z);
        return entity;
    }

    private ServerPlayer player(double z) {
        return at(new ServerPlayer(level), z);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private boolean spawns(BlockPos pos) {
        // Each check gets a new random source.
        return SpawnPlacements.checkSpawnRules(Nh67bEntities.NH67B.get(), level, MobSpawnType.NATURAL, pos, RandomSource.create());
    }

    private String animation() {
        var controller = mob.getAnimatableInstanceCache().getManager().getAnimationControllers().get("main");
        // Nothing draws the mob in these tests, so the controller is advanced here, with the mob's
        // moving state, before its first stage's name is read.
        controller.process(mob.isMoving());
        return controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }
}
