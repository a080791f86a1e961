// Stand-in of the host.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

/** Walks straight at where the entity stood when asked; done when there or stopped. */
public class PathNavigation {
    private final Mob mob;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always true here; the game returns false when no path is found.
     */
    public boolean m_5624_(Entity entity, double speed) {
        destination = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() { return destination == null; }

    public void m_26573_() { destination = null; }

    public void tick() {
        if (destination != null && mob.stepToward(destination.x(), destination.z(), speed)) destination = null;
    }
}
