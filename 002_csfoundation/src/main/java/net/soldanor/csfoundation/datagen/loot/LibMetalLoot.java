/*
 * Registers block loot tables for brass, lead, silver, zinc, uranium and tin blocks through the
 * shared provider. Each ore uses the provider's single-item ore table with the matching raw metal.
 * Storage, raw and crafted blocks drop themselves. The uranium crystal growths are split: the full
 * cluster gets a variable crystal drop and the buds get silk-touch-only tables. The class keeps no
 * state and only forwards to the provider.
 */
package net.soldanor.csfoundation.datagen.loot;

import net.soldanor.csfoundation.datagen.LibBlockLootTableProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;

public final class LibMetalLoot {
    private LibMetalLoot() {}

    /**
     * Each ore pair maps both stone variants to the same raw item, so every metal here has one raw
     * drop whatever the host rock.
     */
    public static void generate(LibBlockLootTableProvider provider) {
        provider.dropSelf(LibBlocks.BRASS_BLOCK.get());

        // createOreDrop takes a single item and no count range, unlike the variable ore helper
        // used for the cluster.
        provider.add(
                LibBlocks.DEEPSLATE_LEAD_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.DEEPSLATE_LEAD_ORE.get(), LibItems.RAW_LEAD.get())
        );
        provider.add(
                LibBlocks.LEAD_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.LEAD_ORE.get(), LibItems.RAW_LEAD.get())
        );
        provider.dropSelf(LibBlocks.LEAD_BLOCK.get());
        provider.dropSelf(LibBlocks.RAW_LEAD_BLOCK.get());
        provider.dropSelf(LibBlocks.LEAD_GLASS.get());
        provider.dropSelf(LibBlocks.LEAD_LEVER.get());

        provider.add(
                LibBlocks.DEEPSLATE_SILVER_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.DEEPSLATE_SILVER_ORE.get(), LibItems.RAW_SILVER.get())
        );
        provider.add(
                LibBlocks.SILVER_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.SILVER_ORE.get(), LibItems.RAW_SILVER.get())
        );
        provider.dropSelf(LibBlocks.SILVER_BLOCK.get());
        provider.dropSelf(LibBlocks.RAW_SILVER_BLOCK.get());

        provider.add(
                LibBlocks.DEEPSLATE_ZINC_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.DEEPSLATE_ZINC_ORE.get(), LibItems.RAW_ZINC.get())
        );
        provider.add(
                LibBlocks.ZINC_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.ZINC_ORE.get(), LibItems.RAW_ZINC.get())
        );
        provider.dropSelf(LibBlocks.ZINC_BLOCK.get());
        provider.dropSelf(LibBlocks.RAW_ZINC_BLOCK.get());

        provider.add(
                LibBlocks.URANIUM_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.URANIUM_ORE.get(), LibItems.RAW_URANIUM.get())
        );
        provider.add(
                LibBlocks.DEEPSLATE_URANIUM_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.DEEPSLATE_URANIUM_ORE.get(), LibItems.RAW_URANIUM.get())
        );
        provider.dropSelf(LibBlocks.URANIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.RAW_URANIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.URANIUM_CRYSTAL_BLOCK.get());
        // The full cluster yields 1.0 to 2.0 uranium crystals through the variable ore helper.
        provider.add(
                LibBlocks.URANIUM_CLUSTER.get(),
                block -> provider.createVariableOreDrops(
                        block,
                        LibItems.URANIUM_CRYSTAL.get(),
                        1.0f, 2.0f
                )
        );
        // The method reference passes each bud block in as the item to drop, so a bud drops itself
        // only when mined with silk touch and drops nothing otherwise.
        provider.add(LibBlocks.LARGE_URANIUM_BUD.get(), provider::createSilkTouchOnlyTable);
        provider.add(LibBlocks.MEDIUM_URANIUM_BUD.get(), provider::createSilkTouchOnlyTable);
        provider.add(LibBlocks.SMALL_URANIUM_BUD.get(), provider::createSilkTouchOnlyTable);

        provider.add(
                LibBlocks.TIN_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.TIN_ORE.get(), LibItems.RAW_TIN.get())
        );
        provider.add(
                LibBlocks.DEEPSLATE_TIN_ORE.get(),
                block -> provider.createOreDrop(LibBlocks.DEEPSLATE_TIN_ORE.get(), LibItems.RAW_TIN.get())
        );
        provider.dropSelf(LibBlocks.TIN_BLOCK.get());
        provider.dropSelf(LibBlocks.RAW_TIN_BLOCK.get());
    }
}
