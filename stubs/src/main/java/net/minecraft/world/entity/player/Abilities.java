// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable, flying, mayfly, instabuild, mayBuild = true;
    private float flyingSpeed = 0.05F, walkingSpeed = 0.1F;
    public float getFlyingSpeed() { return flyingSpeed; }
    public void setFlyingSpeed(float v) { flyingSpeed = v; }
    public float getWalkingSpeed() { return walkingSpeed; }
    public void setWalkingSpeed(float v) { walkingSpeed = v; }
}
