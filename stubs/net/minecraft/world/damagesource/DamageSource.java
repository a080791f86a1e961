// Stand-in of the host.
package net.minecraft.world.damagesource;

public class DamageSource {
}
