// Stand-in of the host.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL }
