package net.soldanor.csfoundation.api.interfaces;

import java.util.List;

import net.soldanor.csfoundation.api.shader.NVGProfile;
import net.minecraft.resources.ResourceLocation;

/**
 * Interface for armor items that support goggle/vision modes.
 * Grants visual abilities like night vision, thermal vision, and NVG overlays.
 */
public interface IEquipmentCap {

    /**
     * Returns the vision modes this item supports.
     * Return an empty list if the item doesn't support goggles.
     */
    default List<GogglesMode> getSupportedModes() {
        // An empty list means no goggle support; hasGoggleModes depends on this.
        return List.of();
    }

    /**
     * Returns the post-processing shader ResourceLocation for the given vision mode.
     * Returns null if no shader should be applied for this mode (e.g., NONE mode).
     */
    default ResourceLocation getShaderForMode(GogglesMode mode) {
        // NONE and any later-added mode fall to default and get no shader, so new modes need a
        // case here.
        return switch (mode) {
            case NIGHT_VISION -> ResourceLocation.fromNamespaceAndPath("csfoundation", "shaders/post/night_vision.json");
            case THERMAL -> ResourceLocation.fromNamespaceAndPath("csfoundation", "shaders/post/thermal.json");
            default -> null;
        };
    }

    /**
     * Returns the NVG color profile for overlay tinting in night vision mode.
     * Only relevant when mode is NIGHT_VISION.
     * Default is GREEN (classic military NVG).
     */
    default NVGProfile getNVGProfile(GogglesMode mode) {
        // The mode argument is ignored by default; overrides may vary the profile per mode.
        return NVGProfile.GREEN;
    }

    /**
     * Returns true if this item actually supports goggle/vision modes.
     */
    default boolean hasGoggleModes() {
        // Overriding getSupportedModes alone is enough to enable goggle behaviour.
        return !getSupportedModes().isEmpty();
    }
}
