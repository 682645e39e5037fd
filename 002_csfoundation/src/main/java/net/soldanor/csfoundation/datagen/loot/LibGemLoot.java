/*
 * Registers block loot tables for two gem families, ruby and sapphire, which mirror each other
 * entry for entry. The ores drop a variable gem count. Every decorative block drops itself except
 * the slabs, which use the slab table. generate only forwards to the provider it is given and
 * keeps no state, so a change to one family has to be made in the other as well to keep them
 * matched.
 */
package net.soldanor.csfoundation.datagen.loot;

import net.soldanor.csfoundation.datagen.LibBlockLootTableProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;

/**
 * Static holder only; the private constructor prevents instances.
 */
public final class LibGemLoot {
    private LibGemLoot() {}

    /**
     * Ruby is registered first and sapphire second. Each family lists its ores, then its storage
     * and chiseled blocks, then polished, brick, cracked brick and tile sets of block, stairs,
     * slab and wall, and ends with a pillar.
     */
    public static void generate(LibBlockLootTableProvider provider) {
        // Both ruby ores share the same 1.0 to 3.0 range. The lambda forwards its own block
        // argument, so the table is built for exactly the block it is added under.
        provider.add(
                LibBlocks.RUBY_ORE.get(),
                block -> provider.createVariableOreDrops(
                        block,
                        LibItems.RUBY.get(),
                        1.0f, 3.0f
                )
        );
        provider.add(
                LibBlocks.DEEPSLATE_RUBY_ORE.get(),
                block -> provider.createVariableOreDrops(
                        block,
                        LibItems.RUBY.get(),
                        1.0f, 3.0f
                )
        );
        provider.dropSelf(LibBlocks.RUBY_BLOCK.get());
        provider.dropSelf(LibBlocks.CHISELED_RUBY.get());

        provider.dropSelf(LibBlocks.POLISHED_RUBY.get());
        provider.dropSelf(LibBlocks.POLISHED_RUBY_STAIRS.get());
        // Slabs are the only decorative blocks that skip dropSelf, because the slab helper handles
        // the double-slab state, which drops two.
        provider.add(LibBlocks.POLISHED_RUBY_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.POLISHED_RUBY_SLAB.get()));
        provider.dropSelf(LibBlocks.POLISHED_RUBY_WALL.get());

        provider.dropSelf(LibBlocks.RUBY_BRICKS.get());
        provider.dropSelf(LibBlocks.RUBY_BRICK_STAIRS.get());
        provider.add(LibBlocks.RUBY_BRICK_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.RUBY_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.RUBY_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.CRACKED_RUBY_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_RUBY_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_RUBY_BRICK_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.CRACKED_RUBY_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_RUBY_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.RUBY_TILES.get());
        provider.dropSelf(LibBlocks.RUBY_TILE_STAIRS.get());
        provider.add(LibBlocks.RUBY_TILE_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.RUBY_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.RUBY_TILE_WALL.get());
        // The pillar has no stairs, slab or wall variants, so a single self-drop closes the ruby
        // family.
        provider.dropSelf(LibBlocks.RUBY_PILLAR.get());

        // Sapphire repeats the ruby layout, including the same 1.0 to 3.0 gem range for both of
        // its ores.
        provider.add(
                LibBlocks.SAPPHIRE_ORE.get(),
                block -> provider.createVariableOreDrops(
                        block,
                        LibItems.SAPPHIRE.get(),
                        1.0f, 3.0f
                )
        );
        provider.add(
                LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get(),
                block -> provider.createVariableOreDrops(
                        block,
                        LibItems.SAPPHIRE.get(),
                        1.0f, 3.0f
                )
        );
        provider.dropSelf(LibBlocks.SAPPHIRE_BLOCK.get());
        provider.dropSelf(LibBlocks.CHISELED_SAPPHIRE.get());

        provider.dropSelf(LibBlocks.POLISHED_SAPPHIRE.get());
        provider.dropSelf(LibBlocks.POLISHED_SAPPHIRE_STAIRS.get());
        provider.add(LibBlocks.POLISHED_SAPPHIRE_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.POLISHED_SAPPHIRE_SLAB.get()));
        provider.dropSelf(LibBlocks.POLISHED_SAPPHIRE_WALL.get());

        provider.dropSelf(LibBlocks.SAPPHIRE_BRICKS.get());
        provider.dropSelf(LibBlocks.SAPPHIRE_BRICK_STAIRS.get());
        provider.add(LibBlocks.SAPPHIRE_BRICK_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.SAPPHIRE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.SAPPHIRE_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.CRACKED_SAPPHIRE_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_SAPPHIRE_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_SAPPHIRE_BRICK_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.CRACKED_SAPPHIRE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_SAPPHIRE_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.SAPPHIRE_TILES.get());
        provider.dropSelf(LibBlocks.SAPPHIRE_TILE_STAIRS.get());
        provider.add(LibBlocks.SAPPHIRE_TILE_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.SAPPHIRE_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.SAPPHIRE_TILE_WALL.get());
        provider.dropSelf(LibBlocks.SAPPHIRE_PILLAR.get());
    }
}
