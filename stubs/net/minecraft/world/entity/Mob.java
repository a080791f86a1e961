// Stand-in of the host.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public int f_21364_;
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private final MoveControl moveControl = new MoveControl(this);
    private final JumpControl jumpControl = new JumpControl(this);
    private LivingEntity target;
    private boolean aggressive;
    private int aiTicks;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() { }

    /** Runs the target and goal selectors (in full every other tick), then walks where the move control or navigation leads. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean full = aiTicks++ % 2 == 0;
        f_21346_.tick(full);
        f_21345_.tick(full);
        // Navigation ticks only when the move control had nothing; the game ticks navigation, then
        // the move, look and jump controls.
        if (!moveControl.tick()) navigation.tick();
    }

    /** One tick's straight walk at MOVEMENT_SPEED times the speed; true when there. */
    public boolean stepToward(double x, double z, double speed) {
        double dx = x - m_20185_();
        double dz = z - m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(distance, m_21133_(Attributes.f_22279_) * speed);
        if (distance > 0) move(dx / distance * step, dz / distance * step);
        return step >= distance;
    }

    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    public void m_6858_(boolean aggressive) { this.aggressive = aggressive; }

    public boolean isAggressive() { return aggressive; }

    /**
     * No knockback, fire or enchantment bonus, which the game's adds.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    public PathNavigation m_21573_() { return navigation; }

    public LookControl m_21563_() { return lookControl; }

    public MoveControl m_21566_() { return moveControl; }

    public JumpControl m_21569_() { return jumpControl; }
}
