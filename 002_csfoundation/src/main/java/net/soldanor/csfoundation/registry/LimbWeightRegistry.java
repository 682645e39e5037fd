/*
 * Keeps a list of limb weight providers and asks them about a damage source. After every add, the
 * list is re-sorted by ascending getPriority, so lower numbers are asked first. The sort is
 * stable, so providers with equal priority keep their registration order.
 */
package net.soldanor.csfoundation.registry;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.soldanor.csfoundation.core.data.limb.LimbType;
import net.soldanor.csfoundation.core.data.limb.LimbWeightProvider;
import net.minecraft.world.damagesource.DamageSource;

import org.jetbrains.annotations.Nullable;

public final class LimbWeightRegistry {
    private static final List<LimbWeightProvider> PROVIDERS = new CopyOnWriteArrayList<>();

    private LimbWeightRegistry() {}

    public static void register(LimbWeightProvider provider) {
        if (provider == null) return;
        PROVIDERS.add(provider);
        PROVIDERS.sort(Comparator.comparingInt(LimbWeightProvider::getPriority));
    }

    @Nullable
    public static Map<LimbType, Double> resolveWeights(DamageSource source) {
        // The first non-null map wins and later providers are not asked; a null result means no
        // provider had weights.
        for (LimbWeightProvider provider : PROVIDERS) {
            Map<LimbType, Double> weights = provider.getWeights(source);
            if (weights != null) return weights;
        }
        return null;
    }

    public static double resolveMinimumRatio(DamageSource source, double fallback) {
        double min = fallback;
        // Returns the largest of fallback and every override. For example, fallback 0.2 with
        // overrides 0.1 and 0.35 gives 0.35; an override can raise the result but never lower it
        // below fallback.
        for (LimbWeightProvider provider : PROVIDERS) {
            double override = provider.getMinimumRatioOverride(source);
            if (override > min) min = override;
        }
        return min;
    }
}
