/*
 * Plays a full-screen jumpscare from static state. show() stops any running sequence, records the
 * start time and plays the sound. On each GUI frame, render() or renderOnScreen() draws from the
 * elapsed time until the sequence ends and clear() resets it. Seven frames run 65 ms each and the
 * eighth 300 ms, for 755 ms in total, then a 260 ms fade to black ends at 1015 ms. preload() marks
 * which frame textures exist so that frameFor() can skip missing ones.
 */
package lorrezo.nh67b.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;

import lorrezo.nh67b.registry.Nh67bSounds;

public final class Nh67bJumpscareOverlay {
    private static final int FRAME_COUNT = 8;
    private static final long NORMAL_FRAME_MS = 65L;
    private static final long LAST_FRAME_MS = 300L;
    private static final long FADE_MS = 260L;
    private static final ResourceLocation[] FRAMES = new ResourceLocation[FRAME_COUNT];
    /**
     * Starts all true, so before preload runs every frame is tried.
     */
    private static final boolean[] AVAILABLE = new boolean[FRAME_COUNT];
    private static final Random SHAKE_RANDOM = new Random();

    private static boolean active;
    private static long startedAtMs;
    private static SoundInstance activeSound;

    static {
        for (int i = 0; i < FRAME_COUNT; i++) {
            FRAMES[i] = ResourceLocation.m_214293_("nh67b", "textures/jumpscare/jumpscare_" + (i + 1) + ".png");
            AVAILABLE[i] = true;
        }
    }

    private Nh67bJumpscareOverlay() {
    }

    public static void preload() {
        Minecraft minecraft = Minecraft.m_91087_();
        for (int i = 0; i < FRAME_COUNT; i++) {
            AVAILABLE[i] = minecraft.m_91098_().m_213713_(FRAMES[i]).isPresent();
        }
    }

    public static void show() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Clearing first stops a still-playing sound, so a repeated call restarts the sequence
        // instead of layering sounds.
        clear();

        active = true;
        startedAtMs = System.currentTimeMillis();
        activeSound = SimpleSoundInstance.m_119755_(Nh67bSounds.NH67B_JUMPSCARE.get(), 1.0F, 0.86F);
        minecraft.m_91106_().m_120367_(activeSound);
    }

    public static void clear() {
        Minecraft minecraft = Minecraft.m_91087_();
        if (activeSound != null) {
            minecraft.m_91106_().m_120399_(activeSound);
        }

        active = false;
        startedAtMs = 0L;
        activeSound = null;
    }

    public static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int width, int height) {
        renderCurrent(graphics, width, height);
    }

    public static void renderOnScreen(GuiGraphics graphics, int width, int height) {
        renderCurrent(graphics, width, height);
    }

    private static void renderCurrent(GuiGraphics graphics, int width, int height) {
        if (!active) {
            return;
        }

        // Clamped at zero so a backwards clock step cannot give a negative elapsed time.
        long elapsed = Math.max(0L, System.currentTimeMillis() - startedAtMs);
        long sequenceMs = NORMAL_FRAME_MS * 7 + LAST_FRAME_MS;
        long totalMs = sequenceMs + FADE_MS;

        if (elapsed >= totalMs) {
            clear();
            return;
        }

        graphics.m_280509_(0, 0, width, height, 0xFF000000);

        int frame = frameFor(elapsed);
        if (frame >= 0) {
            int shake = elapsed < sequenceMs ? 8 : 2;
            // nextInt(2 * shake + 1) - shake gives an offset from -shake to +shake: -8 to 8 during
            // the frames and -2 to 2 in the fade.
            int dx = SHAKE_RANDOM.nextInt(shake * 2 + 1) - shake;
            int dy = SHAKE_RANDOM.nextInt(shake * 2 + 1) - shake;
            // Each copy is larger than the screen and shifted left and up by half the extra size,
            // so even at 8 px of shake it still passes every edge. With dx = 8, the first copy
            // spans x = -4 to width + 20.
            graphics.m_280163_(FRAMES[frame], dx - 12, dy - 12, 0.0F, 0.0F, width + 24, height + 24, width + 24, height + 24);
            graphics.m_280163_(FRAMES[frame], dx - 22, dy - 10, 0.0F, 0.0F, width + 44, height + 20, width + 44, height + 20);
            graphics.m_280509_(0, 0, width, height, redFlash(elapsed));
        }

        if (elapsed > sequenceMs) {
            // Fade alpha rises linearly from 0 to 255 over FADE_MS, so the last frame fades to black;
            // for example, 130 ms into the fade gives 127.
            int alpha = (int)((elapsed - sequenceMs) * 255L / FADE_MS);
            graphics.m_280509_(0, 0, width, height, alpha << 24);
        }
    }

    private static int frameFor(long elapsed) {
        // Before 455 ms the frame is elapsed / 65, so 200 ms gives frame 3; after that it holds
        // the last frame. Missing textures are skipped forward, clamped at the last index, and -1
        // means no frame from this point on exists.
        int frame = elapsed < NORMAL_FRAME_MS * 7 ? (int)(elapsed / NORMAL_FRAME_MS) : FRAME_COUNT - 1;
        for (int i = 0; i < FRAME_COUNT; i++) {
            int index = Math.min(FRAME_COUNT - 1, frame + i);
            if (AVAILABLE[index]) {
                return index;
            }
        }

        return -1;
    }

    private static int redFlash(long elapsed) {
        // The first 110 ms flash at alpha 130. After that the tint pulses at 70 for the first 35
        // ms of each 130 ms period and sits at 25 otherwise.
        int alpha = elapsed < 110L ? 130 : elapsed % 130L < 35L ? 70 : 25;
        return (alpha << 24) | 0x00FF0000;
    }
}
