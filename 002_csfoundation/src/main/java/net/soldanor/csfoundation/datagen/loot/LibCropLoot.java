/*
 * Registers loot tables for the cotton and acid mushroom crops through the shared provider, plus a
 * self-drop for the wild mushroom.
 */
package net.soldanor.csfoundation.datagen.loot;

import net.soldanor.csfoundation.datagen.LibBlockLootTableProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class LibCropLoot {
    private LibCropLoot() {}

    public static void generate(LibBlockLootTableProvider provider) {
        // This table is built immediately and passed in, not wrapped in a lambda. Cotton fills
        // both item slots, and AGE_3 (values 0 to 3) is the stage property the provider's crop
        // builder reads.
        provider.add(
                LibBlocks.COTTON_CROP.get(),
                provider.createCropDrops(
                        LibBlocks.COTTON_CROP.get(),
                        LibItems.COTTON.get(),
                        LibItems.COTTON.get(),
                        BlockStateProperties.AGE_3,
                        2, 3
                )
        );

        // The second item here is the wild mushroom's item form, not the spores.
        provider.add(
                LibBlocks.ACID_MUSHROOM.get(),
                provider.createCropDrops(
                        LibBlocks.ACID_MUSHROOM.get(),
                        LibItems.ACID_MUSHROOM_SPORES.get(),
                        LibBlocks.WILD_ACID_MUSHROOM.get().asItem(),
                        BlockStateProperties.AGE_3,
                        2, 3
                )
        );

        provider.dropSelf(LibBlocks.WILD_ACID_MUSHROOM.get());
    }
}
