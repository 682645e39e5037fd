// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int foodLevel = 20, tickTimer, lastFoodLevel = 20;
    private float saturationLevel = 5.0F, exhaustionLevel;
    private void add(int food, float saturation) {
        foodLevel = Math.max(0, Math.min(food + foodLevel, FoodConstants.MAX_FOOD));
        saturationLevel = Math.max(0.0F, Math.min(saturation + saturationLevel, (float) foodLevel));
    }
    public void eat(int nutrition, float saturationModifier) { add(nutrition, FoodConstants.saturationByModifier(nutrition, saturationModifier)); }
    public void eat(FoodProperties food) { add(food.nutrition(), food.saturation()); }
    /**
     * No healing here; vanilla also regenerates health from saturation or a near-full food bar
     * under the naturalRegeneration rule.
     */
    public void tick(Player player) {
        Difficulty difficulty = player.level().getDifficulty();
        lastFoodLevel = foodLevel;
        if (exhaustionLevel > FoodConstants.EXHAUSTION_DROP) {
            exhaustionLevel -= FoodConstants.EXHAUSTION_DROP;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else if (difficulty != Difficulty.PEACEFUL) foodLevel = Math.max(foodLevel - 1, 0);
        }
        if (foodLevel <= 0) {
            if (++tickTimer >= 80) {
                if (player.getHealth() > 10.0F || difficulty == Difficulty.HARD || player.getHealth() > 1.0F && difficulty == Difficulty.NORMAL) player.hurt(player.damageSources().starve(), 1.0F);
                tickTimer = 0;
            }
        } else tickTimer = 0;
    }
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("foodLevel", 99)) { foodLevel = tag.getInt("foodLevel"); tickTimer = tag.getInt("foodTickTimer"); saturationLevel = tag.getFloat("foodSaturationLevel"); exhaustionLevel = tag.getFloat("foodExhaustionLevel"); }
    }
    public void addAdditionalSaveData(CompoundTag tag) { tag.putInt("foodLevel", foodLevel); tag.putInt("foodTickTimer", tickTimer); tag.putFloat("foodSaturationLevel", saturationLevel); tag.putFloat("foodExhaustionLevel", exhaustionLevel); }
    public int getFoodLevel() { return foodLevel; }
    public int getLastFoodLevel() { return lastFoodLevel; }
    public boolean needsFood() { return foodLevel < 20; }
    public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }
    public float getExhaustionLevel() { return exhaustionLevel; }
    public float getSaturationLevel() { return saturationLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public void setSaturation(float level) { saturationLevel = level; }
    public void setExhaustion(float level) { exhaustionLevel = level; }
}
