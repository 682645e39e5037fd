/*
 * A block-state property named age, ranging from 0 through 6, which gives seven growth stages.
 */
package net.soldanor.csfoundation.utility;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class CropProperties {
    public static final IntegerProperty AGE_6 = IntegerProperty.create("age", 0, 6);
}
