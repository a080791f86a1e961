// Stand-in of the host.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

/** A flat world: open sky from the surface up, dark cover below it. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    public Difficulty difficulty = Difficulty.NORMAL;
    public int surfaceY = 64;

    public <T extends Entity> T addFreshEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    /** One game tick: each living entity ticks, and the day goes on. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_()) entity.m_8119_();
        }
        // Only entities and time advance here; the real level also ticks weather and spawning.
        dayTime++;
    }

    @Override
    public boolean m_45527_(BlockPos pos) { return pos.y() >= surfaceY; }

    @Override
    public int m_5736_() { return 63; }

    @Override
    public ServerLevel m_6018_() { return this; }

    /** Sky light by day where the sky is seen; no light at night or under cover. */
    public int getMaxLocalRawBrightness(BlockPos pos) { return m_45527_(pos) && !m_46462_() ? 15 : 0; }
}
