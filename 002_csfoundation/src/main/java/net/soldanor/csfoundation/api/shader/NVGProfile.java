/*
 * A colour tint given as red, green and blue components plus a gain value, with sixteen named
 * presets. Every preset uses components between 0 and 1 and gains from 2.0 to 2.8. tintArray
 * returns only the three colour components, as a new array on each call. A caller can therefore
 * change the array without affecting the record.
 */
package net.soldanor.csfoundation.api.shader;

public record NVGProfile(float r, float g, float b, float gain)
{
    /**
     * Uses a dark grey of 0.25, not zero, on all three channels.
     */
    public static final NVGProfile BLACK = new NVGProfile(0.25f, 0.25f, 0.25f, 2.5f);
    public static final NVGProfile WHITE = new NVGProfile(1.00f, 1.00f, 1.00f, 2.0f);
    public static final NVGProfile GRAY = new NVGProfile(0.55f, 0.55f, 0.55f, 2.8f);
    public static final NVGProfile LIGHT_GRAY = new NVGProfile(0.85f, 0.85f, 0.85f, 2.2f);
    public static final NVGProfile RED = new NVGProfile(1.00f, 0.15f, 0.15f, 2.2f);
    public static final NVGProfile YELLOW = new NVGProfile(1.00f, 1.00f, 0.15f, 2.8f);
    public static final NVGProfile ORANGE = new NVGProfile(1.00f, 0.5f, 0.1f, 2.0f);
    public static final NVGProfile BROWN = new NVGProfile(0.55f, 0.3f, 0.1f, 2.8f);
    public static final NVGProfile GREEN = new NVGProfile(0.2f, 1.0f, 0.2f, 2.0f);
    public static final NVGProfile LIME = new NVGProfile(0.55f, 1.00f, 0.15f, 2.0f);
    public static final NVGProfile BLUE = new NVGProfile(0.15f, 0.3f, 1.0f, 2.2f);
    public static final NVGProfile CYAN = new NVGProfile(0.15f, 0.9f, 0.9f, 2.0f);
    public static final NVGProfile LIGHT_BLUE = new NVGProfile(0.35f, 0.65f, 1.0f, 2.0f);
    public static final NVGProfile PINK = new NVGProfile(1.0f, 0.5f, 0.7f, 2.8f);
    public static final NVGProfile MAGENTA = new NVGProfile(1.0f, 0.2f, 0.85f, 2.0f);
    public static final NVGProfile PURPLE = new NVGProfile(0.55f, 0.15f, 1.0f, 2.2f);

    public float[] tintArray()
    {
        return new float[]{r, g, b};
    }
}
