package lorrezo.nh67b.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

import lorrezo.nh67b.client.Nh67bClientPacketHandlers;

/**
 * Sent to the player the mob killed, so that player's client plays the jumpscare; it carries no data.
 */
public class TriggerNh67bJumpscarePacket {
    /**
     * The packet has no fields, so nothing is written and decode reads nothing.
     */
    public static void encode(TriggerNh67bJumpscarePacket packet, FriendlyByteBuf buffer) {
    }

    public static TriggerNh67bJumpscarePacket decode(FriendlyByteBuf buffer) {
        return new TriggerNh67bJumpscarePacket();
    }

    public static void handle(TriggerNh67bJumpscarePacket packet, Supplier<NetworkEvent.Context> context) {
        // Only a client touches the client classes, so a dedicated server never loads them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            context.get().enqueueWork(Nh67bClientPacketHandlers::triggerKillJumpscare);
        }
        // Marked handled on both sides, even on a server, where no work is queued.
        context.get().setPacketHandled(true);
    }
}
