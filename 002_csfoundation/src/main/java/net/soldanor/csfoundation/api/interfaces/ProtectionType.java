/*
 * Hazard kinds; IHazmatProtectable.prevents treats THERMAL_EXTREME as also covering THERMAL.
 */
package net.soldanor.csfoundation.api.interfaces;

public enum ProtectionType {
    CONTACT,
    MEMETIC,
    AIRBORNE,
    RADIATION,
    THERMAL,
    THERMAL_EXTREME,
    COGNITIVE,
    VISUAL,
    VISUAL_COGNITIVE
}
