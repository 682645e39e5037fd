package net.soldanor.csfoundation.core.data.limb;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public enum InjuryStatus {
    HEALTHY,
    SEVERED,
    SHATTERED;

    /**
     * Stored by constant name. Renaming a constant breaks saved data, and an unknown name makes
     * valueOf throw.
     */
    public static final Codec<InjuryStatus> CODEC = Codec.STRING.xmap(InjuryStatus::valueOf, Enum::name);

    /**
     * Sent by ordinal, so the constant order is part of the wire format.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, InjuryStatus> STREAM_CODEC = StreamCodec.of(
            (buf, status) -> buf.writeEnum(status),
            buf -> buf.readEnum(InjuryStatus.class)
    );

    public double getLimbImpact() {
        return switch (this) {
            case HEALTHY -> 0.0;
            case SEVERED -> 0.25;
            case SHATTERED -> 0.35;
        };
    }

    public double getEffectivenessFactor() {
        return switch (this) {
            case HEALTHY -> 1.0;
            case SEVERED -> 0.0;
            // Both injuries take a limb fully out of use.
            case SHATTERED -> 0.0;
        };
    }

    public double getNaturalHealMultiplier() {
        // Only SHATTERED heals on its own, at a quarter rate. This matches canHealNaturally.
        return this == SHATTERED ? 0.25 : 0.0;
    }

    /**
     * How much {@code healingProgress} a limb must accumulate in its current status before it
     * counts as healed for that stage. HEALTHY has no requirement (0).
     */
    public double getHealProgressRequired() {
        return switch (this) {
            case HEALTHY -> 0.0;
            // LimbState clamps stored progress to this value. HEALTHY's 0 keeps its progress at 0.
            case SEVERED -> 1000.0;
            case SHATTERED -> 1000.0;
        };
    }

    public boolean canHealNaturally() {
        return this == InjuryStatus.SHATTERED;
    }

    public boolean canHealWithPotions() {
        return this == InjuryStatus.SEVERED || this == InjuryStatus.SHATTERED;
    }

    /**
     * Escalates toward worse: HEALTHY promotes to the worst status for the limb type — SEVERED on
     * arm/leg, SHATTERED on head/torso; SEVERED and SHATTERED are returned unchanged.
     */
    public InjuryStatus escalate(LimbType type) {
        return switch (this) {
            case HEALTHY -> worstFor(type);
            case SEVERED -> SEVERED;
            case SHATTERED -> SHATTERED;
        };
    }

    /** Worst status for a limb type: arm/leg → SEVERED, head/torso → SHATTERED. */
    public static InjuryStatus worstFor(LimbType type) {
        // Any other type, null included, gets SHATTERED. The result is always legal for the type
        // under isLegalFor.
        return (type == LimbType.ARM || type == LimbType.LEG) ? SEVERED : SHATTERED;
    }

    /** One tier toward healthy: SHATTERED and SEVERED both step down to HEALTHY. */
    public InjuryStatus lowerTier() {
        return switch (this) {
            case SHATTERED -> HEALTHY;
            case SEVERED -> HEALTHY;
            case HEALTHY -> HEALTHY;
        };
    }

    /** Whether this state is legal on the given limb type. */
    public boolean isLegalFor(LimbType type) {
        return switch (this) {
            case SHATTERED -> type == LimbType.HEAD || type == LimbType.TORSO;
            case SEVERED -> type == LimbType.ARM || type == LimbType.LEG;
            case HEALTHY -> true;
        };
    }
}
