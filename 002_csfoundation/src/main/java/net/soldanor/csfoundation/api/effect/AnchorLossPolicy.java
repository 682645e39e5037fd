package net.soldanor.csfoundation.api.effect;

/**
 * What happens to a tracked effect whose anchor vanishes.
 */
public enum AnchorLossPolicy {
    /**
     * Ordinal is sent on the wire by EffectParams; reordering changes the meaning of existing
     * encodings.
     */
    CUT,
    DRAIN
}
