// Stand-in of the host.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    /**
     * Always server side.
     */
    public final boolean f_46443_ = false;
    /** The sounds played, in order. */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public long dayTime;
    protected final List<Entity> entities = new ArrayList<>();

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * From day time only; the game reads the sky darkness, which weather also changes.
     */
    public boolean m_46462_() {
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }
}
