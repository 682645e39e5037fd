package net.soldanor.csfoundation.API.Interfaces;

import java.util.Set;

public interface IHazmatProtectable {

    /**
     * Get the protection types this item provides.
     */
    Set<ProtectionType> getProtections();

    /**
     * Check if this item provides a specific protection type.
     * Considers equivalency(THERMAL_EXTREME >= THERMAL).
     */
    default boolean prevents(ProtectionType type) {
        // The equivalence only goes one way: THERMAL_EXTREME covers THERMAL, but THERMAL does not
        // cover THERMAL_EXTREME.
        Set<ProtectionType> p = this.getProtections();
        if (type == ProtectionType.THERMAL &&
                p.contains(ProtectionType.THERMAL_EXTREME))
            return true;
        return p.contains(type);
    }

    /**
     * Check if it prevents ALL specified protection types.
     */
    default boolean preventsAll(ProtectionType... types) {
        // With no types given this returns true.
        for (ProtectionType t : types)
            if (!prevents(t))
                return false;
        return true;
    }

    /**
     * Check if it prevents ANY of the specified protection types.
     */
    default boolean preventsAny(ProtectionType... types) {
        // With no types given this returns false.
        for (ProtectionType t : types)
            if (prevents(t))
                return true;
        return false;
    }
}
