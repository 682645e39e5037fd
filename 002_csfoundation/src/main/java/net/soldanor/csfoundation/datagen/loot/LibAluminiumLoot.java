/*
 * Registers block loot tables for the two bauxite ores, sixteen coloured aluminium block sets, the
 * bauxite block and bauxite sand, all through the provider passed to generate. The class keeps no
 * state of its own. Each call hands the provider one block plus either a self-drop request or a
 * table-building lambda. Only the provider builds and stores the tables, so generate must be
 * called on the provider that will collect them.
 */
package net.soldanor.csfoundation.datagen.loot;

import net.soldanor.csfoundation.datagen.LibBlockLootTableProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Holds only a static entry point; the private constructor keeps the class from being
 * instantiated.
 */
public final class LibAluminiumLoot {
    private LibAluminiumLoot() {}

    /**
     * Registers each aluminium-related block in turn and returns nothing, so a block left out of
     * this list gets no table from this class.
     */
    public static void generate(LibBlockLootTableProvider provider) {
        // Overworld bauxite ore yields between 2.0 and 4.0 bauxite through the provider's variable
        // ore helper. The lambda ignores its block argument and fetches the registry entry again.
        // That is the same block, because it is also the key of this add call.
        provider.add(
                LibBlocks.BAUXITE_ORE.get(),
                block -> provider.createVariableOreDrops(
                        LibBlocks.BAUXITE_ORE.get(),
                        LibItems.BAUXITE.get(),
                        2.0f, 4.0f
                )
        );
        // The deepslate variant is one higher at both ends, 3.0 to 5.0, and is set apart from the
        // overworld range, so changing one does not change the other.
        provider.add(
                LibBlocks.DEEPSLATE_BAUXITE_ORE.get(),
                block -> provider.createVariableOreDrops(
                        LibBlocks.DEEPSLATE_BAUXITE_ORE.get(),
                        LibItems.BAUXITE.get(),
                        3.0f, 5.0f
                )
        );

        // Every colour repeats the same three entries: the full block and the stairs drop
        // themselves, while the slab goes through the slab table builder, which in the standard
        // helper drops two slabs from a double slab. Adding a colour means adding all three lines.
        provider.dropSelf(LibBlocks.WHITE_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.WHITE_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.WHITE_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.WHITE_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.LIGHT_GRAY_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.LIGHT_GRAY_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.LIGHT_GRAY_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.LIGHT_GRAY_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.GRAY_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.GRAY_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.GRAY_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.GRAY_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.BLACK_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.BLACK_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.BLACK_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.BLACK_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.BROWN_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.BROWN_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.BROWN_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.BROWN_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.RED_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.RED_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.RED_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.RED_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.ORANGE_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.ORANGE_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.ORANGE_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.ORANGE_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.YELLOW_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.YELLOW_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.YELLOW_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.YELLOW_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.LIME_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.LIME_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.LIME_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.LIME_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.GREEN_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.GREEN_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.GREEN_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.GREEN_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.CYAN_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.CYAN_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.CYAN_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.CYAN_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.LIGHT_BLUE_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.LIGHT_BLUE_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.LIGHT_BLUE_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.LIGHT_BLUE_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.BLUE_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.BLUE_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.BLUE_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.BLUE_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.PURPLE_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.PURPLE_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.PURPLE_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.PURPLE_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.MAGENTA_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.MAGENTA_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.MAGENTA_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.MAGENTA_ALUMINIUM_SLAB.get()));

        provider.dropSelf(LibBlocks.PINK_ALUMINIUM_BLOCK.get());
        provider.dropSelf(LibBlocks.PINK_ALUMINIUM_STAIRS.get());
        provider.add(LibBlocks.PINK_ALUMINIUM_SLAB.get(), block ->
                provider.createSlabItemTable(LibBlocks.PINK_ALUMINIUM_SLAB.get()));

        // The plain bauxite block drops itself, unlike the ores and the sand around it.
        provider.dropSelf(LibBlocks.BAUXITE_BLOCK.get());

        // Sand mined with silk touch drops itself; otherwise the fallback entry gives bauxite. The
        // uniform 2.0 to 4.0 count is read as a whole number, 2, 3 or 4. It is wrapped in
        // explosion decay, so some of it can be lost when an explosion breaks the block.
        provider.add(LibBlocks.BAUXITE_SAND.get(), block ->
                provider.createSilkTouchDispatchTable(
                        block,
                        provider.applyExplosionDecay(
                                block,
                                LootItem.lootTableItem(LibItems.BAUXITE.get())
                                        .apply(SetItemCountFunction.setCount(
                                                UniformGenerator.between(2.0f, 4.0f)
                                        ))
                        )
                )
        );
    }
}
