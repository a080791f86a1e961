// Stand-in of the host.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class JumpControl {
    private final Mob mob;

    public JumpControl(Mob mob) { this.mob = mob; }

    /**
     * Jumps at once, not on tick.
     */
    public void m_24901_() { mob.jumpFromGround(); }
}
