/*
 * Holds one effect's intensity, kept within 0 to 1 and volatile so that writes are visible across
 * threads.
 */
package net.soldanor.csfoundation.api.shader;

public final class ActiveEffect {
    private volatile float intensity;

    ActiveEffect(float initialIntensity) {
        setIntensity(initialIntensity);
    }

    public float intensity() {
        return intensity;
    }

    public void setIntensity(float value) {
        // Clamped to [0, 1]
        intensity = Math.max(0F, Math.min(1F, value));
    }
}
