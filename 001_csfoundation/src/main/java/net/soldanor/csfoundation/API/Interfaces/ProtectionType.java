package net.soldanor.csfoundation.API.Interfaces;

/**
 * THERMAL_EXTREME also counts as THERMAL in IHazmatProtectable.prevents.
 */
public enum ProtectionType {

    // Environment
    CONTACT,          // Liquids, dirt, chemical splash
    AIRBORNE,     // Inhaled particles, spores
    RADIATION,        // Long-term radiation exposure
    THERMAL,          // Heat exposure
    THERMAL_EXTREME,  // Excessive heat exposure(napalm, active lava)

    // Mental
    COGNITIVE,        // Hallucinogens, deliriants
    VISUAL, // Blindness/whiteout from lightflash

    /**
     * Separate constant that VISUAL or COGNITIVE alone does not cover.
     */
    VISUAL_COGNITIVE
}
