package net.soldanor.csfoundation.api.interfaces;

/**
 * fromString relies on valueOf, so renaming a constant changes which strings parse; unknown names
 * silently become NONE.
 */
public enum GogglesMode {
    NONE, NIGHT_VISION, THERMAL;

    /**
     * Parses a mode from a string (case-sensitive, matching name()).
     * Returns NONE for null or invalid strings.
     */
    public static GogglesMode fromString(String name) {
        if (name == null) return NONE;
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return NONE;
        }
    }
}
