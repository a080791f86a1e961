// Stand-in of the host.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19597_ = new MobEffect("slowness");
}
