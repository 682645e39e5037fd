package net.soldanor.csfoundation.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

/**
 * Keys only; the damage types themselves come from data under the csfoundation namespace with
 * these exact paths (data/csfoundation/damage_type/*.json).
 */
public class LibDamageTypes {
    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("csfoundation", "bleeding")
    );
    public static final ResourceKey<DamageType> BRAIN_DEATH = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("csfoundation", "brain_death")
    );
    public static final ResourceKey<DamageType> RADIATION_POISONING = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("csfoundation", "radiation_poisoning")
    );

    /**
     * Builds a damage source with no attacker for the given key from the level's damage type
     * registry; throws if the key's data file was not loaded.
     */
    public static DamageSource of(Level level, ResourceKey<DamageType> key) {
        return new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(key));
    }
}
