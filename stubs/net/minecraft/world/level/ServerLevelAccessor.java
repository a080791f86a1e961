// Stand-in of the host.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    boolean m_45527_(BlockPos pos);

    int m_5736_();

    ServerLevel m_6018_();
}
