/*
 * Client-side entry point that starts the kill jumpscare overlay.
 */
package lorrezo.nh67b.client;

public final class Nh67bClientPacketHandlers {
    private Nh67bClientPacketHandlers() {
    }

    public static void triggerKillJumpscare() {
        Nh67bJumpscareOverlay.show();
    }
}
