/*
 * Builds the block-tag data for the steel building set through one static pass. It puts every
 * steel block into the vanilla pickaxe-mineable and iron-tool tags, and sorts the door, trapdoor,
 * stairs and slab variants into the matching vanilla shape tags. All output goes through the
 * provider passed in: each tag(...) call opens the builder for one tag key, and add(...) appends
 * the blocks resolved from LibBlocks. No state is kept between calls. The lists are written out by
 * hand, so a new steel block has to be added to every list it belongs in.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.tags.BlockTags;

/**
 * Static holder for one generation step; final with a private constructor, so the only way in is
 * generate.
 */
public final class LibSteelBlockTags {
    /**
     * Private so no instance can be made; the class holds no per-instance state.
     */
    private LibSteelBlockTags() {}

    /**
     * Writes six tags in sequence: pickaxe, iron tool, doors, trapdoors, stairs and slabs. Each
     * block is read through its registry entry's get(), so this must run only once LibBlocks
     * entries resolve to registered blocks. Each of the six calls targets a different tag key, so
     * their order does not change which blocks end up in which tag.
     */
    public static void generate(LibBlockTagGenerator provider) {
        // Holds the full set of 70 steel blocks, including doors, lamps, lanterns and the two
        // network relay blocks, so a pickaxe is the effective tool for all of them. The list runs
        // family by family: a base block with its stairs and slab, then the rusted or worn
        // counterpart with its own stairs and slab. Of the 70 entries, 48 form 16 such three-block
        // groups and 22 stand alone.
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
                LibBlocks.STEEL_BLOCK.get(),
                LibBlocks.RUSTED_STEEL_BLOCK.get(),
                LibBlocks.SMOOTH_STEEL.get(),
                LibBlocks.SMOOTH_STEEL_STAIRS.get(),
                LibBlocks.SMOOTH_STEEL_SLAB.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL_STAIRS.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get(),
                LibBlocks.STEEL_TREAD.get(),
                LibBlocks.STEEL_TREAD_STAIRS.get(),
                LibBlocks.STEEL_TREAD_SLAB.get(),
                LibBlocks.RUSTED_STEEL_TREAD.get(),
                LibBlocks.RUSTED_STEEL_TREAD_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_TREAD_SLAB.get(),
                LibBlocks.HAZARD_STEEL.get(),
                LibBlocks.HAZARD_STEEL_STAIRS.get(),
                LibBlocks.HAZARD_STEEL_SLAB.get(),
                LibBlocks.WORN_HAZARD_STEEL.get(),
                LibBlocks.WORN_HAZARD_STEEL_STAIRS.get(),
                LibBlocks.WORN_HAZARD_STEEL_SLAB.get(),
                LibBlocks.TILED_STEEL.get(),
                LibBlocks.TILED_STEEL_STAIRS.get(),
                LibBlocks.TILED_STEEL_SLAB.get(),
                LibBlocks.RUSTED_TILED_STEEL.get(),
                LibBlocks.RUSTED_TILED_STEEL_STAIRS.get(),
                LibBlocks.RUSTED_TILED_STEEL_SLAB.get(),
                LibBlocks.STEEL_GRATING.get(),
                LibBlocks.STEEL_GRATING_STAIRS.get(),
                LibBlocks.STEEL_GRATING_SLAB.get(),
                LibBlocks.RUSTED_STEEL_GRATING.get(),
                LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_GRATING_SLAB.get(),
                LibBlocks.STEEL_VENT.get(),
                LibBlocks.STEEL_VENT_STAIRS.get(),
                LibBlocks.STEEL_VENT_SLAB.get(),
                LibBlocks.RUSTED_STEEL_VENT.get(),
                LibBlocks.RUSTED_STEEL_VENT_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_VENT_SLAB.get(),
                LibBlocks.BOLTED_STEEL.get(),
                LibBlocks.RUSTED_BOLTED_STEEL.get(),
                LibBlocks.STEEL_MESH.get(),
                LibBlocks.STEEL_MESH_STAIRS.get(),
                LibBlocks.STEEL_MESH_SLAB.get(),
                LibBlocks.RUSTED_STEEL_MESH.get(),
                LibBlocks.RUSTED_STEEL_MESH_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_MESH_SLAB.get(),
                LibBlocks.STEEL_SHEETMETAL.get(),
                LibBlocks.STEEL_SHEETMETAL_STAIRS.get(),
                LibBlocks.STEEL_SHEETMETAL_SLAB.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get(),
                LibBlocks.STEEL_GLASS.get(),
                LibBlocks.STEEL_PILLAR.get(),
                LibBlocks.RUSTED_STEEL_PILLAR.get(),
                LibBlocks.STEEL_DOOR.get(),
                LibBlocks.STEEL_SEALED_DOOR.get(),
                LibBlocks.STEEL_TRAPDOOR.get(),
                LibBlocks.STEEL_SEALED_TRAPDOOR.get(),
                LibBlocks.RUSTED_STEEL_DOOR.get(),
                LibBlocks.RUSTED_STEEL_SEALED_DOOR.get(),
                LibBlocks.RUSTED_STEEL_TRAPDOOR.get(),
                LibBlocks.RUSTED_STEEL_SEALED_TRAPDOOR.get(),
                LibBlocks.MODERN_STEEL_LAMP.get(),
                LibBlocks.RUSTIC_STEEL_LAMP.get(),
                LibBlocks.FLUORESCENT_STEEL_LAMP.get(),
                LibBlocks.STEEL_LANTERN.get(),
                LibBlocks.STEEL_SOUL_LANTERN.get(),
                LibBlocks.NETWORK_RELAY_INPUT.get(),
                LibBlocks.NETWORK_RELAY_OUTPUT.get()
        );

        // Same 70 entries in the same order as the pickaxe list. Vanilla builds its wooden, stone
        // and gold incorrect-tool tags from this tag, so those tiers fail on these blocks while
        // iron and higher pass. Keep both lists in step: a block added only to the pickaxe list
        // gets no iron-tier requirement from these tags.
        provider.tag(BlockTags.NEEDS_IRON_TOOL).add(
                LibBlocks.STEEL_BLOCK.get(),
                LibBlocks.RUSTED_STEEL_BLOCK.get(),
                LibBlocks.SMOOTH_STEEL.get(),
                LibBlocks.SMOOTH_STEEL_STAIRS.get(),
                LibBlocks.SMOOTH_STEEL_SLAB.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL_STAIRS.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get(),
                LibBlocks.STEEL_TREAD.get(),
                LibBlocks.STEEL_TREAD_STAIRS.get(),
                LibBlocks.STEEL_TREAD_SLAB.get(),
                LibBlocks.RUSTED_STEEL_TREAD.get(),
                LibBlocks.RUSTED_STEEL_TREAD_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_TREAD_SLAB.get(),
                LibBlocks.HAZARD_STEEL.get(),
                LibBlocks.HAZARD_STEEL_STAIRS.get(),
                LibBlocks.HAZARD_STEEL_SLAB.get(),
                LibBlocks.WORN_HAZARD_STEEL.get(),
                LibBlocks.WORN_HAZARD_STEEL_STAIRS.get(),
                LibBlocks.WORN_HAZARD_STEEL_SLAB.get(),
                LibBlocks.TILED_STEEL.get(),
                LibBlocks.TILED_STEEL_STAIRS.get(),
                LibBlocks.TILED_STEEL_SLAB.get(),
                LibBlocks.RUSTED_TILED_STEEL.get(),
                LibBlocks.RUSTED_TILED_STEEL_STAIRS.get(),
                LibBlocks.RUSTED_TILED_STEEL_SLAB.get(),
                LibBlocks.STEEL_GRATING.get(),
                LibBlocks.STEEL_GRATING_STAIRS.get(),
                LibBlocks.STEEL_GRATING_SLAB.get(),
                LibBlocks.RUSTED_STEEL_GRATING.get(),
                LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_GRATING_SLAB.get(),
                LibBlocks.STEEL_VENT.get(),
                LibBlocks.STEEL_VENT_STAIRS.get(),
                LibBlocks.STEEL_VENT_SLAB.get(),
                LibBlocks.RUSTED_STEEL_VENT.get(),
                LibBlocks.RUSTED_STEEL_VENT_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_VENT_SLAB.get(),
                LibBlocks.BOLTED_STEEL.get(),
                LibBlocks.RUSTED_BOLTED_STEEL.get(),
                LibBlocks.STEEL_MESH.get(),
                LibBlocks.STEEL_MESH_STAIRS.get(),
                LibBlocks.STEEL_MESH_SLAB.get(),
                LibBlocks.RUSTED_STEEL_MESH.get(),
                LibBlocks.RUSTED_STEEL_MESH_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_MESH_SLAB.get(),
                LibBlocks.STEEL_SHEETMETAL.get(),
                LibBlocks.STEEL_SHEETMETAL_STAIRS.get(),
                LibBlocks.STEEL_SHEETMETAL_SLAB.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get(),
                LibBlocks.STEEL_GLASS.get(),
                LibBlocks.STEEL_PILLAR.get(),
                LibBlocks.RUSTED_STEEL_PILLAR.get(),
                LibBlocks.STEEL_DOOR.get(),
                LibBlocks.STEEL_SEALED_DOOR.get(),
                LibBlocks.STEEL_TRAPDOOR.get(),
                LibBlocks.STEEL_SEALED_TRAPDOOR.get(),
                LibBlocks.RUSTED_STEEL_DOOR.get(),
                LibBlocks.RUSTED_STEEL_SEALED_DOOR.get(),
                LibBlocks.RUSTED_STEEL_TRAPDOOR.get(),
                LibBlocks.RUSTED_STEEL_SEALED_TRAPDOOR.get(),
                LibBlocks.MODERN_STEEL_LAMP.get(),
                LibBlocks.RUSTIC_STEEL_LAMP.get(),
                LibBlocks.FLUORESCENT_STEEL_LAMP.get(),
                LibBlocks.STEEL_LANTERN.get(),
                LibBlocks.STEEL_SOUL_LANTERN.get(),
                LibBlocks.NETWORK_RELAY_INPUT.get(),
                LibBlocks.NETWORK_RELAY_OUTPUT.get()
        );

        // Only the four hinged door blocks: plain and sealed, in steel and in rusted steel. All
        // four also sit in both tool lists, so adding a new door takes three edits.
        provider.tag(BlockTags.DOORS).add(
                LibBlocks.STEEL_DOOR.get(),
                LibBlocks.STEEL_SEALED_DOOR.get(),
                LibBlocks.RUSTED_STEEL_DOOR.get(),
                LibBlocks.RUSTED_STEEL_SEALED_DOOR.get()
        );

        // Trapdoor counterpart of the door tag, again four entries: plain and sealed, in steel and
        // in rusted steel. Each one also appears in the pickaxe and iron-tool lists.
        provider.tag(BlockTags.TRAPDOORS).add(
                LibBlocks.STEEL_TRAPDOOR.get(),
                LibBlocks.STEEL_SEALED_TRAPDOOR.get(),
                LibBlocks.RUSTED_STEEL_TRAPDOOR.get(),
                LibBlocks.RUSTED_STEEL_SEALED_TRAPDOOR.get()
        );

        // Sixteen stairs: eight surface families (smooth, tread, hazard, tiled, grating, vent,
        // mesh, sheetmetal), each paired with its rusted or worn form, so 8 × 2 = 16. The plain
        // and bolted blocks, glass, pillars, doors, lamps, lanterns and relays have no stairs and
        // are absent here.
        provider.tag(BlockTags.STAIRS).add(
                LibBlocks.SMOOTH_STEEL_STAIRS.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL_STAIRS.get(),
                LibBlocks.STEEL_TREAD_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_TREAD_STAIRS.get(),
                LibBlocks.HAZARD_STEEL_STAIRS.get(),
                LibBlocks.WORN_HAZARD_STEEL_STAIRS.get(),
                LibBlocks.TILED_STEEL_STAIRS.get(),
                LibBlocks.RUSTED_TILED_STEEL_STAIRS.get(),
                LibBlocks.STEEL_GRATING_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get(),
                LibBlocks.STEEL_VENT_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_VENT_STAIRS.get(),
                LibBlocks.STEEL_MESH_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_MESH_STAIRS.get(),
                LibBlocks.STEEL_SHEETMETAL_STAIRS.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get()
        );

        // Mirrors the stairs list entry for entry: 16 slabs in the same family order. A family
        // that gains stairs without a slab, or a slab without stairs, would make these two lists
        // diverge.
        provider.tag(BlockTags.SLABS).add(
                LibBlocks.SMOOTH_STEEL_SLAB.get(),
                LibBlocks.RUSTED_SMOOTH_STEEL_SLAB.get(),
                LibBlocks.STEEL_TREAD_SLAB.get(),
                LibBlocks.RUSTED_STEEL_TREAD_SLAB.get(),
                LibBlocks.HAZARD_STEEL_SLAB.get(),
                LibBlocks.WORN_HAZARD_STEEL_SLAB.get(),
                LibBlocks.TILED_STEEL_SLAB.get(),
                LibBlocks.RUSTED_TILED_STEEL_SLAB.get(),
                LibBlocks.STEEL_GRATING_SLAB.get(),
                LibBlocks.RUSTED_STEEL_GRATING_SLAB.get(),
                LibBlocks.STEEL_VENT_SLAB.get(),
                LibBlocks.RUSTED_STEEL_VENT_SLAB.get(),
                LibBlocks.STEEL_MESH_SLAB.get(),
                LibBlocks.RUSTED_STEEL_MESH_SLAB.get(),
                LibBlocks.STEEL_SHEETMETAL_SLAB.get(),
                LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get()
        );
    }
}
