/*
 * Checks the client side through painted images, recorded sounds, the renderer's draw records and
 * its animation controller. watch redraws the jumpscare overlay and reads the centre pixel. It
 * takes clock readings on both sides of each draw and maps both ends of that window to a phase
 * using the given bounds. It asserts a draw only when the whole window falls in one phase, so not
 * knowing exactly when the overlay started does not decide the result.
 */
package lorrezo.nh67b.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.IntFunction;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.fml.ModLoader;
import software.bernie.geckolib.renderer.GeoEntityRenderer.Drawn;

import lorrezo.nh67b.Nh67bMod;
import lorrezo.nh67b.entity.Nh67bEntity;
import lorrezo.nh67b.network.*;
import lorrezo.nh67b.registry.*;

class Nh67bClientTest {
    private static final ResourceLocation OVERLAY = new ResourceLocation(Nh67bMod.MOD_ID, "nh67b_jumpscare");

    @Test
    void killPacketPlaysOneJumpscareThatFadesAndClears() throws Exception {
        ModLoader loader = ModLoader.load(Nh67bMod.class, Dist.CLIENT);
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        long before = System.currentTimeMillis();
        Nh67bNetwork.sendToPlayer(player, new TriggerNh67bJumpscarePacket());
        Nh67bNetwork.sendToPlayer(player, new TriggerNh67bJumpscarePacket());
        // before and shown bracket both sends, so the jumpscare's true start lies between them,
        // whichever send started it.
        long shown = System.currentTimeMillis();

        assertEquals(2, player.received.size());
        // Exactly one sound is playing, so the second packet added no second jumpscare sound.
        assertEquals(List.of(Nh67bSounds.NH67B_JUMPSCARE.get().location()),
                Minecraft.m_91087_().m_91106_().playing.stream().map(sound -> sound.getLocation()).toList());
        // White placeholder frames under the red flash keep red at 255; the fade darkens it.
        watch(loader.overlays.get(OVERLAY), before, shown, new long[] { 757L, 1015L }, 1065L, List.of("frame", "fade", "cleared"), rgb -> {
            // Zero alpha means nothing was drawn. Full red with some blue is a frame under the
            // flash, red below 255 is the fade, and anything else is other, which fails. With
            // bounds 757 and 1015, frames come before 757 ms, then fade until 1015, then clear.
            int red = rgb >> 16 & 0xFF;
            return (rgb >>> 24) == 0 ? "cleared" : red == 255 && (rgb & 0xFF) > 0 ? "frame" : red < 255 ? "fade" : "other";
        });
        // The check comes after watch ends, past 1065 ms; by then the sound must have been removed
        // from the playing list.
        assertTrue(Minecraft.m_91087_().m_91106_().playing.isEmpty());
    }

    @Test
    void missingFramesFallForwardToTheNextAndLeaveBlackWhenNoneFollows() throws Exception {
        Minecraft minecraft = Minecraft.m_91087_();
        ResourceManager resources = minecraft.resourceManager;
        // Every jumpscare frame path except the one ending "_4.png" returns empty; other assets go
        // to the saved manager. The swap happens before the load, so any later lookup sees it.
        minecraft.resourceManager = id -> id.path().startsWith("textures/jumpscare/") && !id.path().endsWith("_4.png") ? Optional.empty() : resources.m_213713_(id);
        try {
            ModLoader loader = ModLoader.load(Nh67bMod.class, Dist.CLIENT);
            long before = System.currentTimeMillis();
            Nh67bJumpscareOverlay.show();
            // Frames 1 to 3 are absent, so the centre must show frame 4 until 260 ms. After that
            // no frame follows, and the pixel must be opaque black.
            watch(loader.overlays.get(OVERLAY), before, System.currentTimeMillis(), new long[] { 260L }, 700L, List.of("frame 4", "black"),
                    rgb -> rgb == 0xFF000000 ? "black" : (rgb & 0xFF) > 0 ? "frame 4" : "other");
        } finally {
            // Runs even when an assertion fails, so the saved manager is restored and clear is
            // called before later tests run.
            minecraft.resourceManager = resources;
            Nh67bJumpscareOverlay.clear();
        }
    }

    @Test
    void brightEyesLayerDrawsTheGlowmaskFullBrightOnlyInAChase() throws Exception {
        Nh67bEntity mob = Nh67bEntities.NH67B.get().create(new ServerLevel());
        Nh67bRenderer renderer = renderer();
        RenderType glowmask = RenderType.m_110488_(new ResourceLocation(Nh67bMod.MOD_ID, "textures/entity/nh67b_glowmask.png"));
        // The first expected chase draw. The second uses the same render type with another light
        // value and a red tint.
        Drawn autoGlow = new Drawn(glowmask, 15728640, 1.0F, 1.0F, 1.0F, 1.0F);

        draw(renderer, mob);
        // Without chase eyes, the renderer records no draw at all.
        assertEquals(List.of(), renderer.drawn);
        mob.setChaseBrightEyes(true);
        draw(renderer, mob);
        assertEquals(List.of(autoGlow, new Drawn(glowmask, 15728880, 1.0F, 0.0F, 0.0F, 1.0F)), renderer.drawn);
    }

    @Test
    void mainControllerPicksHurtThenSwipeThenJumpThenCrouchThenRun() throws Exception {
        ServerLevel level = new ServerLevel();
        Nh67bEntity mob = Nh67bEntities.NH67B.get().create(level);
        Nh67bRenderer renderer = renderer();
        List<String> animations = new ArrayList<>();
        // The steps accumulate on one mob, which keeps moving, stalking, jumping and swinging as
        // later steps add more. Each name therefore shows which state wins over all the earlier
        // ones.
        for (Runnable step : List.<Runnable>of(() -> { }, () -> mob.move(0.1D, 0.0D), () -> mob.setStalking(true), mob::jumpFromGround,
                () -> mob.m_6674_(InteractionHand.MAIN_HAND), () -> mob.m_6469_(mob.m_269291_().m_269333_(new ServerPlayer(level)), 1.0F))) {
            step.run();
            draw(renderer, mob);
            animations.add(mob.getAnimatableInstanceCache().getManager().getAnimationControllers().get("main")
                    .getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        }
        // Read as a priority order: hurt, then swipe, jump, crouching, running and idle.
        assertEquals(List.of("idle", "running", "crouching", "jump", "swipe", "hurt"), animations);
    }

    private static void draw(Nh67bRenderer renderer, Nh67bEntity mob) {
        // The buffer source hands out an empty vertex consumer for any render type, with zero
        // light; only the draw records and the controller state are checked.
        renderer.render(mob, 0.0F, 0.0F, new PoseStack(), type -> new VertexConsumer() { }, 0);
    }

    private static Nh67bRenderer renderer() throws Exception {
        ModLoader loader = ModLoader.load(Nh67bMod.class, Dist.CLIENT);
        // Loads the client side and builds the renderer through its registered provider, passing
        // an empty context.
        return (Nh67bRenderer) loader.renderers.get(Nh67bEntities.NH67B.get()).create(new EntityRendererProvider.Context());
    }

    /** Draws the overlay until the given time; where a draw's time window lies in one phase, its centre pixel is that phase's. */
    private static void watch(IGuiOverlay overlay, long before, long shown, long[] bounds, long until, List<String> phases,
            IntFunction<String> name) throws Exception {
        Set<String> met = new HashSet<>();
        // Draws every 5 ms until a draw starts after until; that last draw is still checked.
        for (long from = 0L; from <= until; Thread.sleep(5L)) {
            GuiGraphics graphics = new GuiGraphics(64, 36);
            // The overlay started before shown was read, so the time since shown is a lower bound
            // on how long it has run.
            from = System.currentTimeMillis() - shown;
            overlay.render(null, graphics, 0.0F, 64, 36);
            // The time since before, read after drawing, is an upper bound for the same draw.
            long to = System.currentTimeMillis() - before;
            // Clock readings are whole milliseconds, so a difference between two of them can
            // overstate the true time by up to one. The 1 ms taken from the lower end and added to
            // the upper end covers this.
            String phase = phases.get(phase(bounds, from - 1L));
            // A window that straddles a bound, such as 756 to 758 ms around 757, is skipped.
            if (!phase.equals(phases.get(phase(bounds, to + 1L)))) continue;
            assertEquals(phase, name.apply(graphics.image().getRGB(32, 18)), "drawn at " + from + " to " + to + " ms");
            met.add(phase);
        }
        // Every phase must have been asserted at least once, so a run that never caught the fade
        // on its own fails.
        assertEquals(Set.copyOf(phases), met);
    }

    private static int phase(long[] bounds, long elapsed) {
        // Counts the bounds at or below elapsed. With bounds 757 and 1015, an elapsed 100 gives 0,
        // 757 gives 1 and 1020 gives 2.
        return (int) Arrays.stream(bounds).filter(bound -> elapsed >= bound).count();
    }
}
