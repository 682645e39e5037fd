/*
 * Runs the vegetation patch pipeline unchanged, except that each block is placed through
 * LibFeatures.ATTACHED_TO_LOG instead of SIMPLE_BLOCK.
 */
package net.soldanor.csfoundation.api.datagen.worldgen.customfeatures;

import net.soldanor.csfoundation.api.datagen.worldgen.VegetationBuilder;
import net.soldanor.csfoundation.registry.LibFeatures;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class AttachedToLogBuilder extends VegetationBuilder {

    public AttachedToLogBuilder(String name) {
        super(name);
    }

    @Override
    protected Feature<SimpleBlockConfiguration> getInnerFeature() {
        return LibFeatures.ATTACHED_TO_LOG.get();
    }
}
