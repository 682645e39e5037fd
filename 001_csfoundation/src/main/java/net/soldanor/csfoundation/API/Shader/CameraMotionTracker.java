package net.soldanor.csfoundation.API.Shader;

import net.minecraft.client.Camera;

/**
 * Per-frame camera motion tracker.
 *
 * <p>Call {@link #update(Camera)} once per frame before rendering.
 * The resulting signals can drive any post-processing or VFX layer.
 *
 * <p>Signals computed:
 * <ul>
 *   <li>{@link #getDeltaYaw()} / {@link #getDeltaPitch()} – raw degree change
 *       since last frame (wrap-around safe for yaw ±180°)</li>
 *   <li>{@link #getRawSpeed()} – unsmoothed rotational speed, normalised so that
 *       1.0 ≈ 90° of combined rotation per frame</li>
 *   <li>{@link #getSmoothedSpeed()} – exponential moving average of raw speed</li>
 * </ul>
 *
 * <p>This class is intentionally shader-agnostic – it only reports numbers.
 */
public final class CameraMotionTracker {

    /**
     * Single shared instance. Its fields are plain, not volatile, so update and the getters are
     * expected to run on the same thread.
     */
    public static final CameraMotionTracker INSTANCE = new CameraMotionTracker();

    // ── Exponential smoothing factor ────────────────────────────────────────
    private static final float SMOOTHING_FACTOR = 0.25F; // 0=frozen, 1=raw

    // ── Normalization ────────────────────────────────────────────────────────
    /** Degrees per frame that maps to rawSpeed == 1.0 */
    private static final float NORMALIZATION_SCALE = 1F / 90F;

    // ── Per-frame state ──────────────────────────────────────────────────────
    private float prevYaw;
    private float prevPitch;

    // ── Outputs (updated each frame) ─────────────────────────────────────────
    private float deltaYaw;
    private float rawSpeed;
    private float smoothedSpeed;
    private float deltaPitch;

    private boolean initialized = false;

    private CameraMotionTracker() {}

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Wrap an angle delta to [-180, 180). */
    private static float wrapDegrees(float degrees) {
        // Java's % keeps the dividend's sign, so d lies in (-360, 360). One 360° shift then lands
        // it in [-180, 180). Example: -179 - 179 = -358, plus 360 gives 2.
        float d = degrees % 360F;
        if (d >= 180F) d -= 360F;
        else if (d < -180F) d += 360F;
        return d;
    }

    // ── API ───────────────────────────────────────────────────────────────────

    /**
     * Update the tracker with the current camera. Call once per frame, before rendering.
     */
    public void update(Camera camera) {
        float yaw = camera.m_90590_();
        float pitch = camera.m_90589_();

        // The first update after construction or reset() seeds the previous angles with the
        // current ones. The deltas are then zero instead of a jump from 0°.
        if (!initialized) {
            prevYaw = yaw;
            prevPitch = pitch;
            initialized = true;
        }

        // Yaw delta needs wrapping so a jump from 179° → -179° reads as Δ2° not 358°
        deltaYaw = wrapDegrees(yaw - prevYaw);
        // Pitch is not wrapped and is used as a plain difference.
        deltaPitch = pitch - prevPitch;

        // The previous angles are stored only after both deltas use them.
        prevYaw = yaw;
        prevPitch = pitch;

        // Combined 2-axis angular distance this frame
        rawSpeed = (float) Math.sqrt(deltaYaw * deltaYaw + deltaPitch * deltaPitch) * NORMALIZATION_SCALE;

        // Exponential moving average: smoothed += factor * (raw - smoothed)
        smoothedSpeed += SMOOTHING_FACTOR * (rawSpeed - smoothedSpeed);
    }

    /**
     * Reset all values – call when the camera jumps.
     */
    public void reset() {
        // Clearing initialized makes the next update reseed prevYaw and prevPitch, so they need no
        // reset here.
        initialized = false;
        deltaYaw = 0F;
        deltaPitch = 0F;
        rawSpeed = 0F;
        smoothedSpeed = 0F;
    }

    /**
     * Raw yaw delta in degrees for this frame (wrap-safe, range [-180, 180)).
     */
    public float getDeltaYaw() {
        return deltaYaw;
    }

    /**
     * Raw pitch delta in degrees for this frame.
     */
    public float getDeltaPitch() {
        return deltaPitch;
    }

    /**
     * Unsmoothed rotational speed; 1.0 ≈ 90° of combined rotation on both axes this frame.
     */
    public float getRawSpeed() {
        return rawSpeed;
    }

    /**
     * EMA-smoothed speed, same scale as {@link #getRawSpeed()}.
     */
    public float getSmoothedSpeed() {
        return smoothedSpeed;
    }
}
