package net.soldanor.csfoundation.api.effect;

import java.util.UUID;

public interface EffectHandle {

    UUID id();

    /** False once the effect has ended. */
    boolean isActive();

    /**
     * Unlike stop, this asks for the effect to wind down rather than cut it at once.
     */
    void requestEnd();

    /** Ends the effect immediately. */
    void stop();
}
