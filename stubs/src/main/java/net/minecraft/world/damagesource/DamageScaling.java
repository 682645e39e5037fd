// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.damagesource;

public enum DamageScaling { NEVER, WHEN_CAUSED_BY_LIVING_NON_PLAYER, ALWAYS }
