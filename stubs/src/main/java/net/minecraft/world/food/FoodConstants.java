// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.food;

public class FoodConstants {
    public static final int MAX_FOOD = 20;
    public static final float MAX_SATURATION = 20.0F, START_SATURATION = 5.0F, EXHAUSTION_DROP = 4.0F;
    public static float saturationByModifier(int nutrition, float modifier) { return nutrition * modifier * 2.0F; }
}
