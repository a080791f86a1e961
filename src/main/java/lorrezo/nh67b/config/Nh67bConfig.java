/*
 * Declares a Forge config spec whose values all sit under the section "nh67b", and converts
 * second-based settings to ticks at 20 per tick-second. Every value handle and SPEC are built once
 * in the static initializer, so they all exist as soon as the class loads. Other code reads each
 * setting with get().
 */
package lorrezo.nh67b.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Nh67bConfig {
    /**
     * Assigned last, after pop(), so the spec covers every value defined above it.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue HEALTH;
    public static final ForgeConfigSpec.DoubleValue DETECT_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CHASE_TRIGGER_RADIUS;
    public static final ForgeConfigSpec.IntValue CHASE_DURATION_SECONDS;
    public static final ForgeConfigSpec.DoubleValue BLINDNESS_DURATION_SECONDS;
    public static final ForgeConfigSpec.DoubleValue CROUCH_SPEED;
    public static final ForgeConfigSpec.DoubleValue RUN_SPEED;
    public static final ForgeConfigSpec.DoubleValue CLOSE_ATTACK_DISTANCE;
    public static final ForgeConfigSpec.IntValue ATTACK_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.IntValue POST_HIT_SLOWNESS_SECONDS;
    public static final ForgeConfigSpec.IntValue POST_HIT_SLOWNESS_AMPLIFIER;
    public static final ForgeConfigSpec.IntValue STUN_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.BooleanValue JUMPSCARE_ONLY_ON_PLAYER_KILL;
    public static final ForgeConfigSpec.DoubleValue ANIMAL_HEAL_THRESHOLD;
    public static final ForgeConfigSpec.DoubleValue HEAL_PER_ANIMAL_KILL;
    public static final ForgeConfigSpec.IntValue ANIMAL_KILL_COOLDOWN_SECONDS;
    /**
     * Entries are compared by exact string match against entity registry keys in
     * Nh67bEntity.isHuntAnimal, so they must use the "namespace:path" form of the defaults.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ANIMAL_HUNT_TARGETS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("nh67b");

        HEALTH = builder.defineInRange("health", 50.0D, 1.0D, 1024.0D);
        DETECT_RADIUS = builder.defineInRange("detectRadius", 30.0D, 1.0D, 128.0D);
        CHASE_TRIGGER_RADIUS = builder.defineInRange("chaseTriggerRadius", 15.0D, 1.0D, 64.0D);
        // Integer seconds are multiplied by 20 elsewhere. The 3600 maximum gives 72000, which fits
        // easily in an int.
        CHASE_DURATION_SECONDS = builder.defineInRange("chaseDurationSeconds", 75, 1, 3600);
        // A double, unlike the other durations, so it goes through ticks(). The 0.1 minimum
        // becomes 2 ticks.
        BLINDNESS_DURATION_SECONDS = builder.defineInRange("blindnessDurationSeconds", 3.0D, 0.1D, 60.0D);
        CROUCH_SPEED = builder.defineInRange("crouchSpeed", 0.18D, 0.01D, 2.0D);
        RUN_SPEED = builder.defineInRange("runSpeed", 0.36D, 0.01D, 2.0D);
        CLOSE_ATTACK_DISTANCE = builder.defineInRange("closeAttackDistance", 2.0D, 0.25D, 16.0D);
        // Zero is allowed and leaves the entity's player-attack cooldown at 0, so it can hit again
        // at once.
        ATTACK_COOLDOWN_SECONDS = builder.defineInRange("attackCooldownSeconds", 6, 0, 60);
        // At 0 the entity skips the slowness effect entirely, because it checks for a positive
        // tick count.
        POST_HIT_SLOWNESS_SECONDS = builder.defineInRange("postHitSlownessSeconds", 2, 0, 60);
        POST_HIT_SLOWNESS_AMPLIFIER = builder.defineInRange("postHitSlownessAmplifier", 1, 0, 10);
        STUN_COOLDOWN_SECONDS = builder.defineInRange("stunCooldownSeconds", 90, 0, 3600);
        JUMPSCARE_ONLY_ON_PLAYER_KILL = builder.define("jumpscareOnlyOnPlayerKill", true);
        ANIMAL_HEAL_THRESHOLD = builder.defineInRange("animalHealThreshold", 10.0D, 0.0D, 1024.0D);
        HEAL_PER_ANIMAL_KILL = builder.defineInRange("healPerAnimalKill", 2.0D, 0.0D, 1024.0D);
        // The minimum of 1 keeps at least 20 ticks between animal-kill heals.
        ANIMAL_KILL_COOLDOWN_SECONDS = builder.defineInRange("animalKillCooldownSeconds", 180, 1, 7200);
        // An empty list is accepted; the entity then matches no animal as prey. The validator
        // admits only String elements.
        ANIMAL_HUNT_TARGETS = builder.defineListAllowEmpty("animalHuntTargets", List.of("minecraft:pig", "minecraft:cow"), value -> value instanceof String);

        builder.pop();
        SPEC = builder.build();
    }

    private Nh67bConfig() {
    }

    /**
     * Rounds to the nearest tick and never returns less than 1. For example, 3.0 gives 60, and
     * 0.01 gives round(0.2) = 0, which is raised to 1.
     */
    public static int ticks(double seconds) {
        return Math.max(1, (int) Math.round(seconds * 20.0D));
    }
}
