/*
 * Registers the block loot tables for the steel block family through a shared provider, keeping
 * the entire steel set together in one call. Most blocks simply drop themselves, while slabs and
 * doors get multi-state tables built by the provider's own helpers. Blocks come from the LibBlocks
 * registry holders, so generate may only run after those holders are bound; calling get() earlier
 * has nothing to resolve.
 */
package net.soldanor.csfoundation.datagen.loot;

import net.soldanor.csfoundation.datagen.LibBlockLootTableProvider;
import net.soldanor.csfoundation.registry.LibBlocks;

/**
 * Static-only holder for the steel loot definitions; it keeps no state, so results depend only on
 * the provider passed in.
 */
public final class LibSteelLoot
{
    /**
     * Private constructor so the class is used only through its static method and never
     * instantiated.
     */
    private LibSteelLoot()
    {
    }

    /**
     * Walks the steel blocks family by family, usually in the order base, stairs, slab, then the
     * rusted or worn counterpart with its own stairs and slab. A block left out here gets no table
     * from this method. Adding a block type means adding its line here in the matching style.
     */
    public static void generate(LibBlockLootTableProvider provider)
    {
        // Full blocks need no states or conditions, so dropSelf makes breaking one yield the block
        // item itself.
        provider.dropSelf(LibBlocks.STEEL_BLOCK.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_BLOCK.get());

        provider.dropSelf(LibBlocks.SMOOTH_STEEL.get());
        provider.dropSelf(LibBlocks.SMOOTH_STEEL_STAIRS.get());
        // Slabs use add with a table factory instead of dropSelf because a slab position can hold
        // one or two slabs, and the slab table is what can account for that. The lambda ignores
        // its block argument and fetches the holder again, so the key and the argument stay the
        // same block; both references must change together when copied to a new slab.
        provider.add(LibBlocks.SMOOTH_STEEL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.SMOOTH_STEEL_SLAB.get()));
        provider.dropSelf(LibBlocks.RUSTED_SMOOTH_STEEL.get());
        provider.dropSelf(LibBlocks.RUSTED_SMOOTH_STEEL_STAIRS.get());
        provider.add(LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get()));

        provider.dropSelf(LibBlocks.STEEL_TREAD.get());
        provider.dropSelf(LibBlocks.STEEL_TREAD_STAIRS.get());
        provider.add(LibBlocks.STEEL_TREAD_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.STEEL_TREAD_SLAB.get()));
        provider.dropSelf(LibBlocks.RUSTED_STEEL_TREAD.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_TREAD_STAIRS.get());
        provider.add(LibBlocks.RUSTED_STEEL_TREAD_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.RUSTED_STEEL_TREAD_SLAB.get()));

        provider.dropSelf(LibBlocks.HAZARD_STEEL.get());
        provider.dropSelf(LibBlocks.HAZARD_STEEL_STAIRS.get());
        provider.add(LibBlocks.HAZARD_STEEL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.HAZARD_STEEL_SLAB.get()));
        provider.dropSelf(LibBlocks.WORN_HAZARD_STEEL.get());
        provider.dropSelf(LibBlocks.WORN_HAZARD_STEEL_STAIRS.get());
        provider.add(LibBlocks.WORN_HAZARD_STEEL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.WORN_HAZARD_STEEL_SLAB.get()));

        provider.dropSelf(LibBlocks.TILED_STEEL.get());
        provider.dropSelf(LibBlocks.TILED_STEEL_STAIRS.get());
        provider.add(LibBlocks.TILED_STEEL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.TILED_STEEL_SLAB.get()));
        provider.dropSelf(LibBlocks.RUSTED_TILED_STEEL.get());
        provider.dropSelf(LibBlocks.RUSTED_TILED_STEEL_STAIRS.get());
        provider.add(LibBlocks.RUSTED_TILED_STEEL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.RUSTED_TILED_STEEL_SLAB.get()));

        provider.dropSelf(LibBlocks.STEEL_GRATING.get());
        provider.dropSelf(LibBlocks.STEEL_GRATING_STAIRS.get());
        provider.add(LibBlocks.STEEL_GRATING_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.STEEL_GRATING_SLAB.get()));
        provider.dropSelf(LibBlocks.RUSTED_STEEL_GRATING.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get());
        provider.add(LibBlocks.RUSTED_STEEL_GRATING_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.RUSTED_STEEL_GRATING_SLAB.get()));

        provider.dropSelf(LibBlocks.STEEL_VENT.get());
        provider.dropSelf(LibBlocks.STEEL_VENT_STAIRS.get());
        provider.add(LibBlocks.STEEL_VENT_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.STEEL_VENT_SLAB.get()));
        provider.dropSelf(LibBlocks.RUSTED_STEEL_VENT.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_VENT_STAIRS.get());
        provider.add(LibBlocks.RUSTED_STEEL_VENT_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.RUSTED_STEEL_VENT_SLAB.get()));

        // Bolted steel and its rusted form have no stairs or slab entries, so only the full blocks
        // are listed.
        provider.dropSelf(LibBlocks.BOLTED_STEEL.get());
        provider.dropSelf(LibBlocks.RUSTED_BOLTED_STEEL.get());

        provider.dropSelf(LibBlocks.STEEL_MESH.get());
        provider.dropSelf(LibBlocks.STEEL_MESH_STAIRS.get());
        provider.add(LibBlocks.STEEL_MESH_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.STEEL_MESH_SLAB.get()));
        provider.dropSelf(LibBlocks.RUSTED_STEEL_MESH.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_MESH_STAIRS.get());
        provider.add(LibBlocks.RUSTED_STEEL_MESH_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.RUSTED_STEEL_MESH_SLAB.get()));

        provider.dropSelf(LibBlocks.STEEL_SHEETMETAL.get());
        provider.dropSelf(LibBlocks.STEEL_SHEETMETAL_STAIRS.get());
        provider.add(LibBlocks.STEEL_SHEETMETAL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.STEEL_SHEETMETAL_SLAB.get()));
        provider.dropSelf(LibBlocks.RUSTED_STEEL_SHEETMETAL.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get());
        provider.add(LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get(), block -> provider.createSlabItemTable(LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get()));

        // Glass and pillars are single-state here and drop themselves like the full blocks.
        provider.dropSelf(LibBlocks.STEEL_GLASS.get());
        provider.dropSelf(LibBlocks.STEEL_PILLAR.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_PILLAR.get());

        // Doors span two block positions, so each uses the provider's door table rather than
        // dropSelf; the same block must appear as both key and argument, as with the slabs.
        provider.add(LibBlocks.STEEL_DOOR.get(), block -> provider.createDoorTable(LibBlocks.STEEL_DOOR.get()));
        provider.add(LibBlocks.STEEL_SEALED_DOOR.get(), block -> provider.createDoorTable(LibBlocks.STEEL_SEALED_DOOR.get()));
        // Trapdoors fill a single position, so plain dropSelf is enough, unlike the two-position
        // doors above.
        provider.dropSelf(LibBlocks.STEEL_TRAPDOOR.get());
        provider.dropSelf(LibBlocks.STEEL_SEALED_TRAPDOOR.get());
        provider.add(LibBlocks.RUSTED_STEEL_DOOR.get(), block -> provider.createDoorTable(LibBlocks.RUSTED_STEEL_DOOR.get()));
        provider.add(LibBlocks.RUSTED_STEEL_SEALED_DOOR.get(), block -> provider.createDoorTable(LibBlocks.RUSTED_STEEL_SEALED_DOOR.get()));
        provider.dropSelf(LibBlocks.RUSTED_STEEL_TRAPDOOR.get());
        provider.dropSelf(LibBlocks.RUSTED_STEEL_SEALED_TRAPDOOR.get());

        // Lanterns and lamps drop themselves, with no extra conditions on the drop.
        provider.dropSelf(LibBlocks.STEEL_LANTERN.get());
        provider.dropSelf(LibBlocks.STEEL_SOUL_LANTERN.get());
        provider.dropSelf(LibBlocks.MODERN_STEEL_LAMP.get());
        provider.dropSelf(LibBlocks.FLUORESCENT_STEEL_LAMP.get());
        provider.dropSelf(LibBlocks.RUSTIC_STEEL_LAMP.get());
        // The relay input and output blocks also drop themselves, so they are treated like the
        // other plain blocks of this family.
        provider.dropSelf(LibBlocks.NETWORK_RELAY_INPUT.get());
        provider.dropSelf(LibBlocks.NETWORK_RELAY_OUTPUT.get());
    }
}
