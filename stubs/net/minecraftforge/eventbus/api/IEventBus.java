// Stand-in of the host.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Takes the public static @SubscribeEvent methods of a class. */
    void register(Object target);

    void post(Event event);
}
