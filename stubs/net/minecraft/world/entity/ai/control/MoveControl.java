// Stand-in of the host.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    private final Mob mob;
    private Vec3 wanted;
    private double speed;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        wanted = new Vec3(x, y, z);
        this.speed = speed;
    }

    /** Steps toward the wanted position once; false when none was asked this tick. */
    public boolean tick() {
        if (wanted == null) return false;
        mob.stepToward(wanted.x(), wanted.z(), speed);
        wanted = null;
        return true;
    }
}
