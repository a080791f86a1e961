// Stand-in of the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /**
     * The game's also takes position, yaw and profile.
     */
    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public abstract boolean m_7500_();

    public abstract boolean m_5833_();
}
