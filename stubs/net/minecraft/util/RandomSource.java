// Stand-in of the host.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Backed by java.util.Random, unlike the game's.
     */
    static RandomSource create() {
        Random random = new Random();
        return () -> random;
    }

    Random random();

    default float m_188501_() { return random().nextFloat(); }

    default int m_188503_(int bound) { return random().nextInt(bound); }

    default boolean m_188499_() { return random().nextBoolean(); }
}
