/*
 * Fixed ids for attribute modifiers. Reusing one id lets code find, replace or remove the same
 * modifier on an attribute instead of stacking copies.
 */
package net.soldanor.csfoundation.utility;

import net.minecraft.resources.ResourceLocation;

public class LibAttributeModifiers {
    public static final ResourceLocation INJURY_SPEED_ID  =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "injury_speed");
    public static final ResourceLocation INJURY_ATTACK_ID =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "injury_attack");
    public static final ResourceLocation INJURY_JUMP_ID   =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "injury_jump");
}
