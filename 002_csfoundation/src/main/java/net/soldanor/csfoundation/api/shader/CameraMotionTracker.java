/*
 * Measures how fast the camera is turning. Each update reads yaw and pitch and takes the change
 * since the previous call. It turns that change into a speed and blends the speed into a smoothed
 * value.
 */
package net.soldanor.csfoundation.api.shader;

import net.minecraft.client.Camera;

public final class CameraMotionTracker
{
    public static final CameraMotionTracker INSTANCE = new CameraMotionTracker(8f);

    private final float smoothingSpeed;
    private float prevYaw;
    private float prevPitch;
    private float deltaYaw;
    private float deltaPitch;
    private float rawSpeed;
    private float smoothedSpeed;
    private boolean initialized;

    public CameraMotionTracker(float smoothingSpeed)
    {
        this.smoothingSpeed = smoothingSpeed;
    }

    private static float wrapDegrees(float degrees)
    {
        float d = degrees % 360f;
        // This brings the angle into the range -180 to 180. For example, a yaw step from 359 to 1
        // gives 2 rather than -358, and 350 becomes -10.
        if      (d >= 180f) d -= 360f;
        else if (d < -180f) d += 360f;
        return d;
    }

    public void update(Camera camera, float deltaSeconds)
    {
        float yaw   = camera.getYRot();
        float pitch = camera.getXRot();

        if (!initialized)
        {
            prevYaw = yaw;
            prevPitch = pitch;
            initialized = true;
            // The first call only records the angles, so stale values never produce a false jump.
            return;
        }

        deltaYaw = wrapDegrees(yaw - prevYaw);
        // Pitch is used without wrapping.
        deltaPitch = pitch - prevPitch;

        prevYaw = yaw;
        prevPitch = pitch;

        // Angular speed in units of 90 degrees per second
        rawSpeed = (float) Math.sqrt(deltaYaw * deltaYaw + deltaPitch * deltaPitch) * (1f / 90f) / Math.max(deltaSeconds, 0.001f);

        // Frame-rate independent exponential smoothing
        float alpha = 1f - (float) Math.exp(-smoothingSpeed * deltaSeconds);
        // Example: with smoothingSpeed 8 and deltaSeconds 0.05, alpha is about 0.33. A 45 degree
        // turn gives rawSpeed 45/90/0.05 = 10, so the smoothed value moves a third of the way
        // toward 10.
        smoothedSpeed += alpha * (rawSpeed - smoothedSpeed);
    }

    public void reset()
    {
        // prevYaw and prevPitch are kept, but the next update re-seeds them because initialized is
        // false.
        initialized = false;
        deltaYaw = 0f;
        deltaPitch = 0f;
        rawSpeed = 0f;
        smoothedSpeed = 0f;
    }

    public float getDeltaYaw()
    {
        return deltaYaw;
    }

    public float getDeltaPitch()
    {
        return deltaPitch;
    }

    public float getRawSpeed()
    {
        return rawSpeed;
    }

    public float getSmoothedSpeed()
    {
        return smoothedSpeed;
    }
}
