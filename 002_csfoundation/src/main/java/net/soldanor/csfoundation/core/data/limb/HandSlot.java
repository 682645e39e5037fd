package net.soldanor.csfoundation.core.data.limb;

import java.util.Locale;

/**
 * Laterality and tier of a limb, inferred from its id: {@code left} → LEFT, {@code right} → RIGHT.
 * Head and torso limbs, and ids without a side, get {@link #NONE}.
 *
 * <p>Tier is 1 for ids containing {@code lower} or {@code secondary}, otherwise 0.
 */
public record HandSlot(HandSide side, int tier) {

    /**
     * Shared result for head, torso, sideless and null ids.
     */
    public static final HandSlot NONE = new HandSlot(HandSide.NONE, 0);

    /**
     * Infers a {@link HandSlot} from a limb id + type, or {@link #NONE} if the id doesn't describe
     * a laterally-anchored limb. Safe to call with {@code null} id or any limb type.
     */
    public static HandSlot inferFrom(String id, LimbType type) {
        if (id == null) {
            return NONE;
        }
        // Type is checked first, so a head or torso never gets a side, even when its id contains
        // one.
        if (type == LimbType.HEAD || type == LimbType.TORSO) {
            return NONE;
        }
        String lower = id.toLowerCase(Locale.ROOT);
        // "left" is tested first, so an id containing both words resolves to LEFT.
        HandSide side = lower.contains("left")
                ? HandSide.LEFT
                : lower.contains("right") ? HandSide.RIGHT : HandSide.NONE;
        if (side == HandSide.NONE) {
            return NONE;
        }
        // For example, "left_lower_arm" gives (LEFT, 1) and "right_arm" gives (RIGHT, 0).
        int tier = (lower.contains("lower") || lower.contains("secondary")) ? 1 : 0;
        return new HandSlot(side, tier);
    }
}
