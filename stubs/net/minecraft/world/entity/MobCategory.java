// Stand-in of the host.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
