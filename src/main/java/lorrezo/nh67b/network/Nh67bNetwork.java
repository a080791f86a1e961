/*
 * Creates the mod's single network channel, registers the jumpscare trigger message on it, and
 * sends messages to one server player. Each side accepts a peer only when its protocol version
 * string equals VERSION.
 */
package lorrezo.nh67b.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Nh67bNetwork {
    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.m_214293_("nh67b", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    /**
     * Next message id; each registerMessage call takes it and advances it, so calling register
     * twice would add the same message under a new id.
     */
    private static int packetId;

    private Nh67bNetwork() {
    }

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                TriggerNh67bJumpscarePacket.class,
                TriggerNh67bJumpscarePacket::encode,
                TriggerNh67bJumpscarePacket::decode,
                TriggerNh67bJumpscarePacket::handle
        );
    }

    /**
     * The PLAYER distributor delivers the packet only to the given player's connection.
     */
    public static void sendToPlayer(ServerPlayer player, Object packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
