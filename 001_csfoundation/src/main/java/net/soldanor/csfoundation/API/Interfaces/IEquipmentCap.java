/*
 * Describes the goggle modes an equipment item supports, the post-processing shader JSON for each
 * mode and its NVG tint profile. By default no modes are supported, so hasGoggleModes is false
 * until getSupportedModes is overridden.
 */
package net.soldanor.csfoundation.API.Interfaces;

import java.util.List;

import net.soldanor.csfoundation.API.Shader.NVGProfile;
import net.minecraft.resources.ResourceLocation;

public interface IEquipmentCap {
    default List<GogglesMode> getSupportedModes() {
        return List.of();
    }

    /**
     * NONE falls into the default branch and yields null, so callers must handle a null shader
     * location.
     */
    default ResourceLocation getShaderForMode(GogglesMode mode) {
        return switch (mode) {
            case NIGHT_VISION -> ResourceLocation.fromNamespaceAndPath(
                    "csfoundation", "shaders/post/night_vision.json");
            case THERMAL -> ResourceLocation.fromNamespaceAndPath(
                    "csfoundation", "shaders/post/thermal.json");
            default -> null;
        };
    }

    // Which NV tint profile this item uses for the given mode
    default NVGProfile getNVGProfile(GogglesMode mode) {
        return NVGProfile.GREEN;
    }

    default boolean hasGoggleModes() { return !getSupportedModes().isEmpty(); }
}
