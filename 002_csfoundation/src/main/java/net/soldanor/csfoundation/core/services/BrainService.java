/*
 * Tracks brain health on LibEntityData on the server side. Each tick kills the entity with the
 * brain-death damage type once brain health is zero or below, and otherwise adds 0.002 while it is
 * under the max. damage and heal ignore non-positive amounts, and fastForward and sleep recovery
 * go through heal.
 */
package net.soldanor.csfoundation.core.services;

import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.registry.LibDamageTypes;
import net.minecraft.world.entity.LivingEntity;

public class BrainService {
    public static final float REGEN_PER_TICK = 0.002f;
    public static final float SLEEP_RECOVERY = 30f;
    public static final float TOTEM_RECOVERY = 1f;

    public static void tick(LivingEntity entity, LibEntityData data) {
        // Dead entities and the client side are skipped, so regeneration and the lethal check run
        // only on the server.
        if (!entity.isAlive()) {
            return;
        }
        if (entity.level().isClientSide()) {
            return;
        }

        if (data.getBrainHealth() <= 0f) {
            entity.hurt(LibDamageTypes.of(entity.level(), LibDamageTypes.BRAIN_DEATH), Float.MAX_VALUE);
        }

        if (data.getBrainHealth() < LibEntityData.MAX_BRAIN_HEALTH) {
            data.setBrainHealth(data.getBrainHealth() + REGEN_PER_TICK);
        }
    }

    public static void damage(LibEntityData data, float amount) {
        if (amount <= 0f) {
            return;
        }
        data.setBrainHealth(data.getBrainHealth() - amount);
    }

    public static void heal(LibEntityData data, float amount) {
        if (amount <= 0f) {
            return;
        }
        data.setBrainHealth(data.getBrainHealth() + amount);
    }

    public static void fastForward(LibEntityData data, int ticks) {
        if (ticks <= 0) {
            return;
        }
        // Example: 1000 skipped ticks restore 2.0 brain health in one step.
        heal(data, REGEN_PER_TICK * ticks);
    }

    public static void restoreFromSleep(LibEntityData data) {
        heal(data, SLEEP_RECOVERY);
    }

    public static void restoreFromTotem(LibEntityData data) {
        // Raises brain health to a floor of 1 so the next tick's zero check does not kill again.
        // Higher values are left as they are.
        if (data.getBrainHealth() < 1f) {
            data.setBrainHealth(1f);
        }
    }
}
