package net.soldanor.csfoundation.API.Shader;

/**
 * Tracks the live intensity of a single active post-processing pass.
 *
 * <p>Holding the reference lets you adjust intensity in real-time.
 */
public final class ActiveEffect {

    private volatile float intensity;

    ActiveEffect(float initial) {
        // Clamps into [0, 1], e.g. 1.5 becomes 1 and -0.2 becomes 0. The constructor is
        // package-private, so only this package creates instances.
        this.intensity = Math.max(0f, Math.min(1f, initial));
    }

    /** Current intensity in [0, 1]. */
    public float intensity() {
        return intensity;
    }

    /**
     * Set the effect intensity.  Values outside [0, 1] are silently clamped.
     * The field is volatile, so writes from other threads become visible to readers.
     */
    public void setIntensity(float v) {
        intensity = Math.max(0f, Math.min(1f, v));
    }
}
