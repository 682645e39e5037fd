/*
 * Pairs a fixed resource location with a mutable intensity. The value is stored exactly as given,
 * with none of the [0, 1] clamping that ActiveEffect applies.
 */
package net.soldanor.csfoundation.api.shader;

import net.minecraft.resources.ResourceLocation;

public class PostEffect {

    private final ResourceLocation location;
    private float intensity;

    public PostEffect(ResourceLocation location, float intensity) {
        this.location = location;
        this.intensity = intensity;
    }

    public ResourceLocation getLocation() { return location; }
    public float getIntensity() { return intensity; }
    public void setIntensity(float i) { this.intensity = i; }
}
