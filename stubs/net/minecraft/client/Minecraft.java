// Stand-in of the host.
package net.minecraft.client;

import java.util.Optional;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** Finds assets/<namespace>/<path> on the classpath. */
    public ResourceManager resourceManager = location -> Optional
            .ofNullable(Minecraft.class.getClassLoader().getResource("assets/" + location.namespace() + "/" + location.path()))
            .map(url -> new Resource(url::openStream));
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * A reassignable classpath lookup; Minecraft's manager reads loaded resource packs.
     */
    public ResourceManager m_91098_() { return resourceManager; }

    public SoundManager m_91106_() { return soundManager; }
}
