// Stand-in of the host.
package net.minecraft.world.effect;

public record MobEffect(String name) { }
