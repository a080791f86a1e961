/*
 * Runs the mod in a small flat world and prints how the mob behaves, with one player per
 * command-line distance (24 when none is given). After a client-side load it prints the
 * registration results, then checks natural spawning by day and by night, below and above the
 * surface. A first loop walks each living player toward the mob and ticks the world until every
 * player is dead or 3000 ticks pass. A second loop hurts the mob down to 5 health and ticks until
 * that health moves. Each tick, report prints only the values that changed, using one shared map
 * of the last printed values.
 */
import java.nio.file.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import lorrezo.nh67b.Nh67bMod;
import lorrezo.nh67b.config.Nh67bConfig;
import lorrezo.nh67b.entity.Nh67bEntity;
import lorrezo.nh67b.registry.*;

/** Does the host's part, as the README says. */
public class Nh67bExample {
    /**
     * Holds the last printed value under each label, such as "player 0 health". show compares
     * against it, and the map is never cleared, so the second loop reports changes relative to
     * where the first one ended.
     */
    private static final Map<String, Object> LAST = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // The jumpscare drawing in report needs the overlay, and a client load registers overlays
        // while a dedicated server load registers none.
        ModLoader loader = ModLoader.load(Nh67bMod.class, Dist.CLIENT);
        EntityType<Nh67bEntity> type = Nh67bEntities.NH67B.get();
        // Builds every creative tab through the loader and lists the keys of those tabs whose
        // contents include the spawn egg.
        System.out.println("registered " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ", egg " + Nh67bItems.NH67B_SPAWN_EGG.getId() + " in "
                + CreativeModeTabs.ALL.stream().filter(tab -> loader.buildTab(tab).contains(Nh67bItems.NH67B_SPAWN_EGG.get())).map(tab -> tab.location()).toList()
                + ", renderer " + loader.renderers.containsKey(type) + ", overlays " + loader.overlays.keySet());

        ServerLevel level = new ServerLevel();
        // Each time is tried at two heights. In the flat level, y 40 lies below the surface at 64,
        // so m_45527_ is false there and the line says cave, while y 70 sees the sky.
        for (long time : new long[] { 6000L, 18000L }) {
            level.dayTime = time;
            for (BlockPos pos : List.of(new BlockPos(0, 40, 0), new BlockPos(0, 70, 0))) {
                System.out.println("natural spawn " + (level.m_45527_(pos) ? "on the surface" : "in a cave") + (time == 6000L ? " by day " : " at night ")
                        + SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, RandomSource.create()));
            }
        }

        // Everything stands at y 64 near the z axis: the mob at the origin, the players from x 0
        // in steps of 2, and the pig and cow to either side, 3 blocks behind the mob.
        Nh67bEntity mob = place(level, type.create(level), 0.0D, 0.0D);
        List<ServerPlayer> players = new ArrayList<>();
        // Each argument must parse as a double and sets one player's starting z distance.
        for (String distance : args.length > 0 ? args : new String[] { "24" }) {
            players.add(place(level, new ServerPlayer(level), players.size() * 2.0D, Double.parseDouble(distance)));
        }
        Animal pig = place(level, EntityType.PIG.create(level), 10.0D, -3.0D);
        Animal cow = place(level, EntityType.COW.create(level), -14.0D, -3.0D);
        // Ends early once no player is alive, so a kill stops the first phase.
        for (int tick = 0; tick < 3000 && players.stream().anyMatch(LivingEntity::m_6084_); tick++) {
            for (ServerPlayer player : players) {
                double dz = mob.m_20189_() - player.m_20189_();
                // A player within one block of the mob's z stops; the rest step 0.1 per tick
                // toward it. A player starting at 24 would need about 230 ticks on its own to
                // arrive.
                if (player.m_6084_() && Math.abs(dz) > 1.0D) player.move(0.0D, Math.signum(dz) * 0.1D);
            }
            level.tick();
            report(tick, mob, players, level, loader);
        }
        // The damage is the current health minus 5, so a hurt taken in full leaves exactly 5
        // health; player 0 is named as its source.
        mob.m_6469_(mob.m_269291_().m_269333_(players.get(0)), mob.m_21223_() - 5.0F);
        System.out.println("the mob is hurt below its heal threshold of " + Nh67bConfig.ANIMAL_HEAL_THRESHOLD.get());
        // Stops at most 599 ticks later, or as soon as health differs from 5, whether through
        // healing or damage; if the hurt did not land at exactly 5, no tick runs. Counting
        // restarts at 1, so there is no tick-0 print.
        for (int tick = 1; tick < 600 && mob.m_21223_() == 5.0F; tick++) {
            level.tick();
            report(tick, mob, players, level, loader);
        }
        System.out.println("pig alive " + pig.m_6084_() + ", cow alive " + cow.m_6084_() + ", mob health " + mob.m_21223_());
    }

    private static <T extends Entity> T place(ServerLevel level, T entity, double x, double z) {
        // addFreshEntity returns its argument, which lets the position be set in the same
        // expression; 64 is the level's surface height.
        level.addFreshEntity(entity).setPos(x, 64.0D, z);
        return entity;
    }

    /** Prints what changed in this tick. */
    private static void report(int tick, Nh67bEntity mob, List<ServerPlayer> players, ServerLevel level, ModLoader loader) throws Exception {
        LivingEntity target = mob.m_5448_();
        // Built before the show calls so that the health lines print the newest entry in
        // level.sounds.
        String sound = "  last sound " + (level.sounds.isEmpty() ? "none" : level.sounds.get(level.sounds.size() - 1).location());
        // A null target gives idle or rest, depending on canTargetPlayer. An Animal target gives
        // hunt. Any other target gives chase when the mob is aggressive, and stalk when it is not.
        show(tick, "mob", (target == null ? mob.canTargetPlayer() ? "idle" : "rest" : target instanceof Animal ? "hunt" : mob.isAggressive() ? "chase" : "stalk")
                + ", speed " + mob.m_21133_(Attributes.f_22279_) + ", target "
                + (target instanceof ServerPlayer ? "player " + players.indexOf(target) : target == null ? "none" : ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_())));
        // The sound is printed only on a health change, pairing each hit or heal with the most
        // recent sound.
        if (show(tick, "mob health", mob.m_21223_())) System.out.println(sound);
        for (ServerPlayer player : players) {
            String name = "player " + players.indexOf(player);
            // Lists whichever of the two effects the player has, in a fixed order; an absent
            // effect is left out, so the line changes when either effect appears or goes.
            show(tick, name + " effects", List.of(MobEffects.f_19610_, MobEffects.f_19597_).stream().map(player::getEffect).filter(Objects::nonNull)
                    .map(effect -> effect.effect().name() + " for " + effect.duration() + " ticks, amplifier " + effect.amplifier()).toList());
            if (show(tick, name + " health", player.m_21223_() + (player.m_6084_() ? "" : ", killed"))) System.out.println(sound);
            // Skips the rest unless the count of received packets changed. A label's first value
            // never counts as a change, so the count recorded on tick 0 is the baseline.
            if (!show(tick, name + " jumpscares received", player.received.size())) continue;
            // Expects the client to be playing at least one sound once a packet has arrived.
            System.out.println("  playing on its client " + Minecraft.m_91087_().m_91106_().playing.get(0).getLocation());
            long start = System.currentTimeMillis();
            for (String moment : List.of("early", "last-frame", "fade")) {
                // Sleeps until 40, 600 and 900 ms after one shared start, so the time spent
                // drawing does not push the later moments back. Math.max keeps the sleep at zero
                // once a moment has already passed.
                Thread.sleep(Math.max(0L, start + Map.of("early", 40, "last-frame", 600, "fade", 900).get(moment) - System.currentTimeMillis()));
                GuiGraphics graphics = new GuiGraphics(320, 180);
                // Draws the overlay into a fresh 320 by 180 image at each moment and saves it
                // under target, creating the folder if needed.
                loader.overlays.get(new ResourceLocation(Nh67bMod.MOD_ID, "nh67b_jumpscare")).render(null, graphics, 0.0F, 320, 180);
                Path file = Files.createDirectories(Path.of("target")).resolve("jumpscare-" + moment + ".png");
                ImageIO.write(graphics.image(), "png", file.toFile());
                System.out.println("  overlay " + (System.currentTimeMillis() - start) + " ms in written to " + file);
            }
        }
    }

    /**
     * Prints a value when it differs from the one stored under the same label, and prints anything
     * on tick 0. It returns true only for a real change, never for a label's first value. For
     * example, if 20.0 is stored, a new value of 13.0 prints "tick 7: player 0 health 13.0" and
     * returns true.
     */
    private static boolean show(int tick, String what, Object value) {
        boolean changed = LAST.containsKey(what) && !Objects.equals(LAST.get(what), value);
        if (changed || tick == 0) System.out.println("tick " + tick + ": " + what + " " + value);
        LAST.put(what, value);
        return changed;
    }
}
