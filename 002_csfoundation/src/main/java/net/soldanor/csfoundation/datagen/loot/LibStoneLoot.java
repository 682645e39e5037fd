/*
 * Builds the block loot tables for several stone-style block families by handing each block and
 * its drop rule to the given LibBlockLootTableProvider, which collects every registration made
 * here. Most families repeat one shape: the base block, stairs, wall, chiseled, pillar and similar
 * variants drop themselves through dropSelf, and each slab uses createSlabItemTable so that a
 * double slab yields two items. Only cocoalith and the salt block differ: they use a silk touch
 * dispatch with a fallback drop. Every LibBlocks and LibItems entry is read with get(), so
 * generate needs those holders to be resolvable when it runs.
 */
package net.soldanor.csfoundation.datagen.loot;

import net.soldanor.csfoundation.datagen.LibBlockLootTableProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/**
 * Holds a single static entry point and no fields, so all output ends up in the provider passed to
 * generate.
 */
public final class LibStoneLoot {
    /**
     * Private so the class is reached only through its static method and is never instantiated.
     */
    private LibStoneLoot() {
    }

    /**
     * Each add or dropSelf call attaches one table to one block. Every block is named exactly once
     * in this method, so no two rules here compete for the same block.
     */
    public static void generate(LibBlockLootTableProvider provider) {
        // In vanilla, dropSelf drops the block's own item in a count of one, and that drop also
        // has to survive an explosion rather than always appearing.
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE.get());
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_STAIRS.get());
        // createSlabItemTable drops one slab for a top or bottom slab and two when the state is a
        // double slab, so a full double slab gives back both halves. The lambda ignores its block
        // argument and fetches the same slab again through get().
        provider.add(LibBlocks.REINFORCED_CONCRETE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.REINFORCED_CONCRETE_SLAB.get()));
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_WALL.get());
        // The chiseled variant has no stairs, slab or wall, so it gets a single dropSelf.
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_CHISELED.get());

        // The polished family uses the same block, stairs, slab and wall pattern as the plain
        // concrete above.
        provider.dropSelf(LibBlocks.POLISHED_REINFORCED_CONCRETE.get());
        provider.dropSelf(LibBlocks.POLISHED_REINFORCED_CONCRETE_STAIRS.get());
        provider.add(LibBlocks.POLISHED_REINFORCED_CONCRETE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.POLISHED_REINFORCED_CONCRETE_SLAB.get()));
        provider.dropSelf(LibBlocks.POLISHED_REINFORCED_CONCRETE_WALL.get());

        // Bricks, cracked bricks and tiles below repeat the four-line pattern. Any new variant
        // added here needs its own line for each of its blocks, since a block not listed gets no
        // table from this method.
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_BRICKS.get());
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_BRICK_STAIRS.get());
        provider.add(LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_REINFORCED_CONCRETE_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_TILES.get());
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_TILE_STAIRS.get());
        provider.add(LibBlocks.REINFORCED_CONCRETE_TILE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.REINFORCED_CONCRETE_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_TILE_WALL.get());

        // Cinderblock and powder have no shaped variants and simply drop themselves, powder
        // included, with no special handling.
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK.get());
        provider.dropSelf(LibBlocks.REINFORCED_CONCRETE_POWDER.get());


        // Drops itself with silk touch, otherwise cobbled cocoalith
        provider.add(LibBlocks.COCOALITH.get(), (block) -> provider.createSilkTouchDispatchTable(block, provider.applyExplosionDecay(block, LootItem.lootTableItem(LibBlocks.COBBLED_COCOALITH.get()))));
        // Unlike the base cocoalith, its stairs, slab and wall drop themselves with or without
        // silk touch. The base block's fallback goes through applyExplosionDecay, so in a blast a
        // single cobbled cocoalith survives with a chance of about one over the explosion radius,
        // for example 1/4 for radius 4.
        provider.dropSelf(LibBlocks.COCOALITH_STAIRS.get());
        provider.add(LibBlocks.COCOALITH_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.COCOALITH_SLAB.get()));
        provider.dropSelf(LibBlocks.COCOALITH_WALL.get());

        // Cobbled cocoalith is the block that cocoalith falls back to without silk touch, and it
        // then drops itself when broken again.
        provider.dropSelf(LibBlocks.COBBLED_COCOALITH.get());
        provider.dropSelf(LibBlocks.COBBLED_COCOALITH_STAIRS.get());
        provider.add(LibBlocks.COBBLED_COCOALITH_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.COBBLED_COCOALITH_SLAB.get()));
        provider.dropSelf(LibBlocks.COBBLED_COCOALITH_WALL.get());

        provider.dropSelf(LibBlocks.MOSSY_COBBLED_COCOALITH.get());
        provider.dropSelf(LibBlocks.MOSSY_COBBLED_COCOALITH_STAIRS.get());
        provider.add(LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get()));
        provider.dropSelf(LibBlocks.MOSSY_COBBLED_COCOALITH_WALL.get());

        // The chiseled variant stands apart from the shaped families and takes a single dropSelf.
        provider.dropSelf(LibBlocks.CHISELED_COCOALITH.get());

        // The smooth family follows the same four-line pattern, with the slab handled by
        // createSlabItemTable.
        provider.dropSelf(LibBlocks.SMOOTH_COCOALITH.get());
        provider.dropSelf(LibBlocks.SMOOTH_COCOALITH_STAIRS.get());
        provider.add(LibBlocks.SMOOTH_COCOALITH_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.SMOOTH_COCOALITH_SLAB.get()));
        provider.dropSelf(LibBlocks.SMOOTH_COCOALITH_WALL.get());

        provider.dropSelf(LibBlocks.COCOALITH_BRICKS.get());
        provider.dropSelf(LibBlocks.COCOALITH_BRICK_STAIRS.get());
        provider.add(LibBlocks.COCOALITH_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.COCOALITH_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.COCOALITH_BRICK_WALL.get());

        // Cracked and mossy brick families below mirror the plain bricks line for line.
        provider.dropSelf(LibBlocks.CRACKED_COCOALITH_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_COCOALITH_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_COCOALITH_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.MOSSY_COCOALITH_BRICKS.get());
        provider.dropSelf(LibBlocks.MOSSY_COCOALITH_BRICK_STAIRS.get());
        provider.add(LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.MOSSY_COCOALITH_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.COCOALITH_TILES.get());
        provider.dropSelf(LibBlocks.COCOALITH_TILE_STAIRS.get());
        provider.add(LibBlocks.COCOALITH_TILE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.COCOALITH_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.COCOALITH_TILE_WALL.get());

        // The pillar closes the cocoalith group with a plain self drop.
        provider.dropSelf(LibBlocks.COCOALITH_PILLAR.get());


        // The salt families start at the polished variant. The raw salt block further down uses a
        // silk touch dispatch and, without silk touch, gives four salt items set by
        // SetItemCountFunction. Its explosion decay acts on each item separately, so in a blast of
        // radius 4 each of the four survives with chance 1/4, about one salt on average.
        provider.dropSelf(LibBlocks.POLISHED_SALT.get());
        provider.dropSelf(LibBlocks.POLISHED_SALT_STAIRS.get());
        provider.add(LibBlocks.POLISHED_SALT_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.POLISHED_SALT_SLAB.get()));
        provider.dropSelf(LibBlocks.POLISHED_SALT_WALL.get());

        // The chiseled salt block has no shaped variants and drops itself.
        provider.dropSelf(LibBlocks.CHISELED_SALT.get());

        provider.dropSelf(LibBlocks.SMOOTH_SALT.get());
        provider.dropSelf(LibBlocks.SMOOTH_SALT_STAIRS.get());
        provider.add(LibBlocks.SMOOTH_SALT_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.SMOOTH_SALT_SLAB.get()));
        provider.dropSelf(LibBlocks.SMOOTH_SALT_WALL.get());

        // Salt bricks, cracked bricks and tiles below keep the block, stairs, slab and wall
        // pattern.
        provider.dropSelf(LibBlocks.SALT_BRICKS.get());
        provider.dropSelf(LibBlocks.SALT_BRICK_STAIRS.get());
        provider.add(LibBlocks.SALT_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.SALT_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.SALT_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.CRACKED_SALT_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_SALT_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_SALT_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.CRACKED_SALT_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_SALT_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.SALT_TILES.get());
        provider.dropSelf(LibBlocks.SALT_TILE_STAIRS.get());
        provider.add(LibBlocks.SALT_TILE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.SALT_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.SALT_TILE_WALL.get());

        // The salt pillar drops itself. Silk touch has no effect on it, unlike the salt block that
        // follows.
        provider.dropSelf(LibBlocks.SALT_PILLAR.get());


        // Drops itself with silk touch, otherwise four salt
        provider.add(LibBlocks.SALT_BLOCK.get(), (block) -> provider.createSilkTouchDispatchTable(block, provider.applyExplosionDecay(block, LootItem.lootTableItem(LibItems.SALT.get()).apply(SetItemCountFunction.setCount(ConstantValue.exactly(4.0F))))));


        // Malachite, limestone and radioactive crust each use the full set of base stone,
        // chiseled, polished, bricks, cracked bricks, tiles and pillar. Every one of these drops
        // itself except the slabs.
        provider.dropSelf(LibBlocks.MALACHITE.get());
        provider.dropSelf(LibBlocks.MALACHITE_STAIRS.get());
        provider.add(LibBlocks.MALACHITE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.MALACHITE_SLAB.get()));
        provider.dropSelf(LibBlocks.MALACHITE_WALL.get());

        // As with the other families, the chiseled block sits between the base stone and the
        // polished set.
        provider.dropSelf(LibBlocks.CHISELED_MALACHITE.get());

        provider.dropSelf(LibBlocks.POLISHED_MALACHITE.get());
        provider.dropSelf(LibBlocks.POLISHED_MALACHITE_STAIRS.get());
        provider.add(LibBlocks.POLISHED_MALACHITE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.POLISHED_MALACHITE_SLAB.get()));
        provider.dropSelf(LibBlocks.POLISHED_MALACHITE_WALL.get());

        provider.dropSelf(LibBlocks.MALACHITE_BRICKS.get());
        provider.dropSelf(LibBlocks.MALACHITE_BRICK_STAIRS.get());
        provider.add(LibBlocks.MALACHITE_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.MALACHITE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.MALACHITE_BRICK_WALL.get());

        // Cracked malachite bricks get their own tables instead of reusing the uncracked bricks'
        // drops.
        provider.dropSelf(LibBlocks.CRACKED_MALACHITE_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_MALACHITE_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_MALACHITE_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.CRACKED_MALACHITE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_MALACHITE_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.MALACHITE_TILES.get());
        provider.dropSelf(LibBlocks.MALACHITE_TILE_STAIRS.get());
        provider.add(LibBlocks.MALACHITE_TILE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.MALACHITE_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.MALACHITE_TILE_WALL.get());

        // The malachite pillar closes the group with a plain self drop.
        provider.dropSelf(LibBlocks.MALACHITE_PILLAR.get());


        // Limestone mirrors malachite's layout exactly, so the two groups can be compared line for
        // line when one changes.
        provider.dropSelf(LibBlocks.LIMESTONE.get());
        provider.dropSelf(LibBlocks.LIMESTONE_STAIRS.get());
        provider.add(LibBlocks.LIMESTONE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.LIMESTONE_SLAB.get()));
        provider.dropSelf(LibBlocks.LIMESTONE_WALL.get());

        provider.dropSelf(LibBlocks.CHISELED_LIMESTONE.get());

        provider.dropSelf(LibBlocks.POLISHED_LIMESTONE.get());
        provider.dropSelf(LibBlocks.POLISHED_LIMESTONE_STAIRS.get());
        provider.add(LibBlocks.POLISHED_LIMESTONE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.POLISHED_LIMESTONE_SLAB.get()));
        provider.dropSelf(LibBlocks.POLISHED_LIMESTONE_WALL.get());

        provider.dropSelf(LibBlocks.LIMESTONE_BRICKS.get());
        provider.dropSelf(LibBlocks.LIMESTONE_BRICK_STAIRS.get());
        provider.add(LibBlocks.LIMESTONE_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.LIMESTONE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.LIMESTONE_BRICK_WALL.get());

        // Cracked limestone bricks and their shapes each drop themselves, not the uncracked
        // bricks.
        provider.dropSelf(LibBlocks.CRACKED_LIMESTONE_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_LIMESTONE_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_LIMESTONE_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.CRACKED_LIMESTONE_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_LIMESTONE_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.LIMESTONE_TILES.get());
        provider.dropSelf(LibBlocks.LIMESTONE_TILE_STAIRS.get());
        provider.add(LibBlocks.LIMESTONE_TILE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.LIMESTONE_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.LIMESTONE_TILE_WALL.get());

        provider.dropSelf(LibBlocks.LIMESTONE_PILLAR.get());


        // The radioactive crust group uses the same layout as limestone. Any special drop for it
        // would have to replace these plain self drops, because nothing else here alters them.
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST.get());
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_STAIRS.get());
        provider.add(LibBlocks.RADIOACTIVE_CRUST_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.RADIOACTIVE_CRUST_SLAB.get()));
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_WALL.get());

        provider.dropSelf(LibBlocks.CHISELED_RADIOACTIVE_CRUST.get());

        provider.dropSelf(LibBlocks.POLISHED_RADIOACTIVE_CRUST.get());
        provider.dropSelf(LibBlocks.POLISHED_RADIOACTIVE_CRUST_STAIRS.get());
        provider.add(LibBlocks.POLISHED_RADIOACTIVE_CRUST_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.POLISHED_RADIOACTIVE_CRUST_SLAB.get()));
        provider.dropSelf(LibBlocks.POLISHED_RADIOACTIVE_CRUST_WALL.get());

        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_BRICKS.get());
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_BRICK_STAIRS.get());
        provider.add(LibBlocks.RADIOACTIVE_CRUST_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.RADIOACTIVE_CRUST_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_BRICK_WALL.get());

        // Cracked radioactive crust bricks keep the standard four-line pattern.
        provider.dropSelf(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICKS.get());
        provider.dropSelf(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_STAIRS.get());
        provider.add(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_SLAB.get()));
        provider.dropSelf(LibBlocks.CRACKED_RADIOACTIVE_CRUST_BRICK_WALL.get());

        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_TILES.get());
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_TILE_STAIRS.get());
        provider.add(LibBlocks.RADIOACTIVE_CRUST_TILE_SLAB.get(), (block) -> provider.createSlabItemTable(LibBlocks.RADIOACTIVE_CRUST_TILE_SLAB.get()));
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_TILE_WALL.get());

        // This is the last entry: the pillar drops itself, and the method returns once every
        // listed block has a table in the provider.
        provider.dropSelf(LibBlocks.RADIOACTIVE_CRUST_PILLAR.get());
    }
}
