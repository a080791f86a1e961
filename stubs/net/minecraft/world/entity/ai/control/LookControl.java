// Stand-in of the host.
package net.minecraft.world.entity.ai.control;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.*;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        mob.m_7618_(EntityAnchorArgument.Anchor.EYES, entity.m_146892_());
    }
}
