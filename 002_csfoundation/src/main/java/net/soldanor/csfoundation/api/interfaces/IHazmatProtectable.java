package net.soldanor.csfoundation.api.interfaces;

import java.util.Set;

/**
 * Interface for things that carry a set of hazard protection types.
 */
public interface IHazmatProtectable {

    /**
     * Returns the set of protection types of this instance.
     *
     * @return Set of ProtectionType values
     */
    Set<ProtectionType> getProtections();

    /**
     * Returns true if the given protection type is in the set. Special case for
     * thermal protection levels.
     */
    default boolean prevents(ProtectionType type) {
        // The set is fetched once per call; implementations must not return null.
        Set<ProtectionType> p = getProtections();

        // Thermal protection hierarchy: granting EXTREME also grants standard thermal
        if (type == ProtectionType.THERMAL && p.contains(ProtectionType.THERMAL_EXTREME)) {
            return true;
        }

        return p.contains(type);
    }

    /**
     * Returns true if every one of the given protection types is covered.
     */
    default boolean preventsAll(ProtectionType... types) {
        // With no arguments this returns true.
        for (ProtectionType t : types) {
            if (!prevents(t)) return false;
        }
        return true;
    }

    /**
     * Returns true if any one of the given protection types is covered.
     */
    default boolean preventsAny(ProtectionType... types) {
        // With no arguments this returns false.
        for (ProtectionType t : types) {
            if (prevents(t)) return true;
        }
        return false;
    }
}
