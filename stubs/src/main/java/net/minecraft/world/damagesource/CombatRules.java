// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
    /**
     * Ignores entity and source, unlike the game's weapon-enchantment armor adjustment.
     */
    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) {
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.max(armor - damage / f, armor * 0.2F);
        f1 = Math.min(f1, 20.0F);
        return damage * (1.0F - f1 / 25.0F);
    }
    public static float getDamageAfterMagicAbsorb(float damage, float protection) {
        float f = Math.max(0.0F, Math.min(protection, 20.0F));
        return damage * (1.0F - f / 25.0F);
    }
}
