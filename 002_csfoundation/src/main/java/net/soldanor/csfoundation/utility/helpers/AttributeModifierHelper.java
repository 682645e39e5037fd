package net.soldanor.csfoundation.utility.helpers;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Id-keyed attribute modifier helpers. The modifiers are transient: they are not saved with the
 * entity, so callers re-apply them from their own state (as the limb services do every tick).
 */
public class AttributeModifierHelper {

    /**
     * Only static helpers; no instances.
     */
    private AttributeModifierHelper() {}

    /**
     * Puts a modifier with the given id on the entity's attribute, replacing one with the same id
     * that has another amount or operation. Returns false when the entity lacks the attribute or
     * the same modifier is already there.
     */
    public static boolean applyModifier(LivingEntity entity, Holder<Attribute> attribute, ResourceLocation id,
                                        double amount, AttributeModifier.Operation operation) {
        AttributeInstance instance = entity.getAttribute(attribute);
        // An entity without this attribute is skipped rather than failing.
        if (instance == null) {
            return false;
        }
        // Looked up by id only, so modifiers with other ids on the same attribute are never
        // touched.
        AttributeModifier existing = instance.getModifier(id);
        // Re-adding an identical modifier would only mark the attribute dirty every tick.
        if (existing != null && existing.amount() == amount && existing.operation() == operation) {
            return false;
        }
        // Adds when absent and replaces when the id is there with other values; being transient,
        // it is gone after a reload until re-applied.
        instance.addOrUpdateTransientModifier(new AttributeModifier(id, amount, operation));
        return true;
    }

    /**
     * Removes the modifier with the given id; returns whether one was there.
     */
    public static boolean removeModifier(LivingEntity entity, Holder<Attribute> attribute, ResourceLocation id) {
        AttributeInstance instance = entity.getAttribute(attribute);
        // Short-circuits on a missing attribute, so such entities report false.
        return instance != null && instance.removeModifier(id);
    }
}
