package net.soldanor.csfoundation.Registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Keys only; the damage types themselves come from data under the csfoundation namespace with
 * these exact paths.
 */
public class LibDamageTypes {
    public static final ResourceKey<DamageType> BLEEDING = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("csfoundation", "bleeding")
    );
    public static final ResourceKey<DamageType> RADIATION_POISONING = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("csfoundation", "radiation_poisoning")
    );
}
