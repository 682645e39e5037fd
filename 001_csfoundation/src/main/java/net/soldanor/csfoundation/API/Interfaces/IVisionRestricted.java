package net.soldanor.csfoundation.API.Interfaces;

/**
 * Entities that only show up under a given goggle mode.
 */
public interface IVisionRestricted {

    /**
     * Returns the goggle mode required to see this entity.
     */
    GogglesMode getRequiredVisionMode();

    /**
     * If true, the entity is invisible without the correct vision mode.
     *
     * Default: true (completely hidden)
     */
    default boolean isCompletelyHiddenWithoutVision() {
        return true;
    }
}
