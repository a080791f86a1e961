// Stand-in of the host.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /** What is playing now. */
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) { playing.add(sound); }

    public void m_120399_(SoundInstance sound) { playing.remove(sound); }
}
