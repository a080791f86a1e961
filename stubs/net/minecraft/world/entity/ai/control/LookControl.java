// Stand-in of the host.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

/** The stand-in keeps no head turn. */
public class LookControl {
    public LookControl(Mob mob) { }

    public void m_24960_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) { }
}
