// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.damagesource;

public enum DamageEffects { HURT, THORNS, DROWNING, BURNING, POKING, FREEZING }
