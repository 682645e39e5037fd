/*
 * Keeps blood on LibEntityData each tick. Severed limbs with bleeding ticks left drain blood, and
 * an empty pool kills the entity with the bleeding damage type. When nothing bled that tick, blood
 * regenerates at a rate set by a player's food level. fastForward applies only the regeneration in
 * bulk, and stopBleeding and refill reset state. While the blood system is disabled, tick keeps
 * the pool full.
 */
package net.soldanor.csfoundation.core.services;

import net.soldanor.csfoundation.CommonConfig;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.registry.LibDamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class BloodService {

    public static final int BLEED_DURATION_TICKS = 600;
    public static final float BLEED_DRAIN_MIN = 10f;
    public static final float BLEED_DRAIN_MAX = 35f;
    public static final float BLEED_DRAIN_AVG = 22.5f;
    /**
     * The average of the min and max drain, 22.5, spread over 600 ticks gives 0.0375 per tick. It
     * is used when a limb has no positive drain of its own.
     */
    public static final float DEFAULT_BLEED_PER_TICK = BLEED_DRAIN_AVG / BLEED_DURATION_TICKS;

    private static final float REGEN_STARVING = 0.001f;
    private static final float REGEN_LOW = 0.001f;
    private static final float REGEN_MEDIUM = 0.002f;
    private static final float REGEN_HIGH = 0.003f;

    public static void tick(LivingEntity entity, LibEntityData data) {
        if (!CommonConfig.BLOOD_SYSTEM_ENABLED.get()) {
            if (data.getBlood() < LibEntityData.MAX_BLOOD) {
                data.setBlood(LibEntityData.MAX_BLOOD);
            }
            return;
        }

        boolean anyBleeding = false;
        for (LimbState limb : data.getLimbs()) {
            if (limb.getBleedingTicks() <= 0) {
                continue;
            }

            // Bleeding continues only on severed limbs. Any other limb with ticks left has its
            // counter cleared and the data marked dirty.
            if (limb.getStatus() != InjuryStatus.SEVERED) {
                limb.setBleedingTicks(0);
                data.markDirty();
                continue;
            }

            // Each severed limb counts down and drains on its own, so two bleeding limbs drain
            // twice as fast.
            limb.setBleedingTicks(limb.getBleedingTicks() - 1);
            float drain = limb.getBleedDrain() > 0 ? limb.getBleedDrain() : DEFAULT_BLEED_PER_TICK;
            data.drainBlood(drain);
            anyBleeding = true;
        }

        if (data.getBlood() <= 0f) {
            // Float.MAX_VALUE exceeds any health value. The check repeats every tick while blood
            // stays at or below zero.
            entity.hurt(LibDamageTypes.of(entity.level(), LibDamageTypes.BLEEDING), Float.MAX_VALUE);
        }

        // A single bleeding limb halts regeneration for the whole tick.
        if (!anyBleeding && data.getBlood() < LibEntityData.MAX_BLOOD) {
            data.regenBlood(getNaturalRegenRate(entity));
        }
    }

    /**
     * Food 0 and food 1–7 both give 0.001, food 8–13 gives 0.002, and food 14 or more gives 0.003.
     * Non-players always get 0.003.
     */
    public static float getNaturalRegenRate(LivingEntity entity) {
        if (entity instanceof Player player) {
            int food = player.getFoodData().getFoodLevel();
            if (food == 0) {
                return REGEN_STARVING;
            }
            if (food < 8) {
                return REGEN_LOW;
            }
            if (food < 14) {
                return REGEN_MEDIUM;
            }
            return REGEN_HIGH;
        }
        return REGEN_HIGH;
    }

    public static void fastForward(LivingEntity entity, LibEntityData data, int ticks) {
        if (!CommonConfig.BLOOD_SYSTEM_ENABLED.get()) {
            return;
        }

        if (ticks <= 0) {
            return;
        }

        if (data.getBlood() >= LibEntityData.MAX_BLOOD) {
            return;
        }

        // The current food level is used for the whole span. Example: 1200 ticks at 0.003 is 3.6
        // blood.
        data.regenBlood(getNaturalRegenRate(entity) * ticks);
    }

    public static void stopBleeding(LibEntityData data) {
        boolean changed = false;
        for (LimbState limb : data.getLimbs()) {
            if (limb.getBleedingTicks() > 0) {
                limb.setBleedingTicks(0);
                changed = true;
            }
        }
        // Marks dirty only when at least one limb was actually bleeding.
        if (changed) {
            data.markDirty();
        }
    }

    public static void refill(LibEntityData data) {
        data.setBlood(LibEntityData.MAX_BLOOD);
    }
}
