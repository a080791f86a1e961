// Stand-in of the host.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /** Stops goals that can't go on, starts usable ones whose flags are free, ticks the running (a part tick: those asking every tick). */
    public void tick(boolean full) {
        if (full) {
            for (Entry entry : goals) {
                if (running.contains(entry.goal) && !entry.goal.m_8045_()) {
                    running.remove(entry.goal);
                    entry.goal.m_8041_();
                }
            }
            for (Entry entry : goals) {
                // Unlike the game, a running goal's flags are never taken by a more urgent goal.
                if (!running.contains(entry.goal) && flagsFree(entry.goal) && entry.goal.m_8036_()) {
                    running.add(entry.goal);
                    entry.goal.m_8056_();
                }
            }
        }
        for (Entry entry : goals) {
            if (running.contains(entry.goal) && (full || entry.goal.m_183429_())) entry.goal.m_8037_();
        }
    }

    private boolean flagsFree(Goal goal) {
        return running.stream().allMatch(other -> Collections.disjoint(other.getFlags(), goal.getFlags()));
    }

    private record Entry(int priority, Goal goal) { }
}
