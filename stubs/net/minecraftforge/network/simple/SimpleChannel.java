// Stand-in of the host.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        messages.put(index, new Message<>(messageType, encoder, decoder, messageConsumer));
    }

    /** Encodes the message with its index, then the target player's client decodes and handles it. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        Map.Entry<Integer, Message<?>> entry = messages.entrySet().stream()
                .filter(e -> e.getValue().type == message.getClass()).findFirst().orElseThrow();
        buffer.writeByte(entry.getKey());
        entry.getValue().encode(message, buffer);
        // Decoding and handling happen at once on the calling thread, with no network; Forge sends
        // a packet that the client handles later.
        messages.get((int) buffer.readByte()).receive(buffer, target.player());
    }

    private record Message<MSG>(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
        void encode(Object message, FriendlyByteBuf buffer) { encoder.accept(type.cast(message), buffer); }

        void receive(FriendlyByteBuf buffer, ServerPlayer player) {
            MSG message = decoder.apply(buffer);
            NetworkEvent.Context context = new NetworkEvent.Context();
            consumer.accept(message, () -> context);
            if (context.getPacketHandled()) player.received.add(message);
        }
    }
}
