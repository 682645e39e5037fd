package net.soldanor.csfoundation.API.Shader;

/**
 * Per-profile NVG display configuration: RGB tint multipliers and a gain value.
 *
 * @param r    Red multiplier   (0–1).
 * @param g    Green multiplier (0–1).
 * @param b    Blue multiplier  (0–1).
 * @param gain Signal gain.
 */
public record NVGProfile(float r, float g, float b, float gain) {

    // ── Preset profiles ───────────────────────────────────────────────────────────

    /**
     * Green-monochrome display profile.
     */
    public static final NVGProfile GREEN = new NVGProfile(0.2F, 1.0F, 0.2F, 4.0F);

    /**
     * Grayscale display profile — equal channels.
     */
    public static final NVGProfile GRAY = new NVGProfile(0.8F, 0.8F, 0.8F, 3.5F);

    /**
     * Blue display profile — emphasises the blue channel.
     */
    public static final NVGProfile BLUE = new NVGProfile(0.2F, 0.4F, 1.0F, 4.0F);

    /**
     * Red display profile — emphasises the red channel.
     */
    public static final NVGProfile RED = new NVGProfile(1.0F, 0.2F, 0.2F, 4.0F);

    /**
     * White profile — all channels equal, lower gain.
     */
    public static final NVGProfile WHITE = new NVGProfile(1.0F, 1.0F, 1.0F, 3.0F);

    // ── Uniform array helpers ─────────────────────────────────────────────────────

    /** Returns {@code float[]{ r, g, b }}. */
    public float[] tintArray() {
        // Allocates a new array on every call, so a caller may keep or modify it without affecting
        // this profile. The values are passed through unchecked; the record does not enforce the
        // 0–1 ranges documented above.
        return new float[]{ r, g, b };
    }

}
