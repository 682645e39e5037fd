package net.soldanor.csfoundation.API.Interfaces;

public enum GogglesMode {
    NONE,
    NIGHT_VISION,
    THERMAL;

    /**
     * Safe version of valueOf that returns NONE instead of throwing exceptions.
     */
    public static GogglesMode fromString(String name) {
        // Null and unknown names both fall back to NONE, so a bad saved value turns the goggles
        // off.
        if (name == null) return NONE;
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            // Handle invalid enum names gracefully
            return NONE;
        }
    }
}
