/*
 * Fills vanilla block tags for a group of stone-like and concrete block sets during data
 * generation. The public entry point, generate, passes the same provider to seven private helpers,
 * one per material set. Each helper asks the provider for a tag by key and appends registered
 * blocks to it. Several helpers write to the same keys (pickaxe mining, stairs, slabs, walls), so
 * the entries of one tag are spread across methods rather than gathered in one place. The class
 * keeps no state of its own, and everything it produces goes through the provider.
 */
package net.soldanor.csfoundation.datagen.tags;

import static net.soldanor.csfoundation.registry.LibBlocks.*;

import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.minecraft.tags.BlockTags;

/**
 * A holder with only static members. All output lands in the provider passed to generate, so
 * running it twice with the same provider repeats every add call on the same tag keys.
 */
public final class LibStoneBlockTags {
    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private LibStoneBlockTags() {}

    /**
     * Runs each material helper once, in a fixed order. No helper reads what another wrote, so the
     * order only decides the sequence in which add calls reach the provider. Every block is
     * fetched through get() while this method runs, not when the class loads, so the entries must
     * be resolvable at that point.
     */
    public static void generate(LibBlockTagGenerator provider) {
        shovel(provider);
        reinforcedConcrete(provider);
        cocoalith(provider);
        salt(provider);
        malachite(provider);
        limestone(provider);
        radioactiveCrust(provider);
    }

    /**
     * Blocks that dig best with a shovel. SALT_BLOCK is tagged here and not in the salt helper's
     * pickaxe list, so the salt set is split between two tool tags.
     */
    private static void shovel(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_SHOVEL)
                .add(BAUXITE_SAND.get(), REINFORCED_CONCRETE_POWDER.get(), SALT_BLOCK.get());
    }

    /**
     * Reinforced concrete is the only set in this class given the iron tier. The pickaxe list and
     * the iron list hold the same 22 blocks in the same order. They are four base shapes, the
     * chiseled block, four shapes each for polished, bricks, cracked bricks and tiles, and the
     * cinderblock (4 + 1 + 16 + 1 = 22). A block added to one list should also go into the other
     * so the two stay parallel.
     */
    private static void reinforcedConcrete(LibBlockTagGenerator provider) {
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(
                        REINFORCED_CONCRETE.get(),
                        REINFORCED_CONCRETE_STAIRS.get(),
                        REINFORCED_CONCRETE_SLAB.get(),
                        REINFORCED_CONCRETE_WALL.get(),
                        REINFORCED_CONCRETE_CHISELED.get(),
                        POLISHED_REINFORCED_CONCRETE.get(),
                        POLISHED_REINFORCED_CONCRETE_STAIRS.get(),
                        POLISHED_REINFORCED_CONCRETE_SLAB.get(),
                        POLISHED_REINFORCED_CONCRETE_WALL.get(),
                        REINFORCED_CONCRETE_BRICKS.get(),
                        REINFORCED_CONCRETE_BRICK_STAIRS.get(),
                        REINFORCED_CONCRETE_BRICK_SLAB.get(),
                        REINFORCED_CONCRETE_BRICK_WALL.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICKS.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_WALL.get(),
                        REINFORCED_CONCRETE_TILES.get(),
                        REINFORCED_CONCRETE_TILE_STAIRS.get(),
                        REINFORCED_CONCRETE_TILE_SLAB.get(),
                        REINFORCED_CONCRETE_TILE_WALL.get(),
                        REINFORCED_CONCRETE_CINDERBLOCK.get());

        // In vanilla tool rules, a block in needs_iron_tool counts as correctly mined only with an
        // iron-tier or better tool. Together with the pickaxe tag above, that means an iron
        // pickaxe or higher.
        provider.tag(BlockTags.NEEDS_IRON_TOOL)
                .add(
                        REINFORCED_CONCRETE.get(),
                        REINFORCED_CONCRETE_STAIRS.get(),
                        REINFORCED_CONCRETE_SLAB.get(),
                        REINFORCED_CONCRETE_WALL.get(),
                        REINFORCED_CONCRETE_CHISELED.get(),
                        POLISHED_REINFORCED_CONCRETE.get(),
                        POLISHED_REINFORCED_CONCRETE_STAIRS.get(),
                        POLISHED_REINFORCED_CONCRETE_SLAB.get(),
                        POLISHED_REINFORCED_CONCRETE_WALL.get(),
                        REINFORCED_CONCRETE_BRICKS.get(),
                        REINFORCED_CONCRETE_BRICK_STAIRS.get(),
                        REINFORCED_CONCRETE_BRICK_SLAB.get(),
                        REINFORCED_CONCRETE_BRICK_WALL.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICKS.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_WALL.get(),
                        REINFORCED_CONCRETE_TILES.get(),
                        REINFORCED_CONCRETE_TILE_STAIRS.get(),
                        REINFORCED_CONCRETE_TILE_SLAB.get(),
                        REINFORCED_CONCRETE_TILE_WALL.get(),
                        REINFORCED_CONCRETE_CINDERBLOCK.get());

        // Each shape tag takes one entry per family that has that shape. Here there are five:
        // base, polished, bricks, cracked bricks and tiles. The chiseled block and the cinderblock
        // are full blocks and appear in none of the three shape tags.
        provider.tag(BlockTags.STAIRS)
                .add(
                        REINFORCED_CONCRETE_STAIRS.get(),
                        POLISHED_REINFORCED_CONCRETE_STAIRS.get(),
                        REINFORCED_CONCRETE_BRICK_STAIRS.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS.get(),
                        REINFORCED_CONCRETE_TILE_STAIRS.get());

        // Slabs mirror the stairs list entry for entry. Keeping the family order aligned makes a
        // new family easy to add to all three shape tags.
        provider.tag(BlockTags.SLABS)
                .add(
                        REINFORCED_CONCRETE_SLAB.get(),
                        POLISHED_REINFORCED_CONCRETE_SLAB.get(),
                        REINFORCED_CONCRETE_BRICK_SLAB.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_SLAB.get(),
                        REINFORCED_CONCRETE_TILE_SLAB.get());

        // Walls complete the same five-family pattern. A family given stairs and a slab but no
        // wall would leave this list shorter than the other two.
        provider.tag(BlockTags.WALLS)
                .add(
                        REINFORCED_CONCRETE_WALL.get(),
                        POLISHED_REINFORCED_CONCRETE_WALL.get(),
                        REINFORCED_CONCRETE_BRICK_WALL.get(),
                        CRACKED_REINFORCED_CONCRETE_BRICK_WALL.get(),
                        REINFORCED_CONCRETE_TILE_WALL.get());
    }

    /**
     * Cocoalith is the largest set, with eight shaped families instead of five: base, cobbled,
     * mossy cobbled, smooth, bricks, cracked bricks, mossy bricks and tiles. It also has a
     * chiseled block and a pillar.
     */
    private static void cocoalith(LibBlockTagGenerator provider) {
        // 34 blocks: eight families times four shapes gives 32, plus chiseled and pillar. The
        // NEEDS_STONE_TOOL list below repeats exactly these 34 entries in the same order.
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(
                        COCOALITH.get(),
                        COCOALITH_STAIRS.get(),
                        COCOALITH_SLAB.get(),
                        COCOALITH_WALL.get(),
                        COBBLED_COCOALITH.get(),
                        COBBLED_COCOALITH_STAIRS.get(),
                        COBBLED_COCOALITH_SLAB.get(),
                        COBBLED_COCOALITH_WALL.get(),
                        MOSSY_COBBLED_COCOALITH.get(),
                        MOSSY_COBBLED_COCOALITH_STAIRS.get(),
                        MOSSY_COBBLED_COCOALITH_SLAB.get(),
                        MOSSY_COBBLED_COCOALITH_WALL.get(),
                        CHISELED_COCOALITH.get(),
                        SMOOTH_COCOALITH.get(),
                        SMOOTH_COCOALITH_STAIRS.get(),
                        SMOOTH_COCOALITH_SLAB.get(),
                        SMOOTH_COCOALITH_WALL.get(),
                        COCOALITH_BRICKS.get(),
                        COCOALITH_BRICK_STAIRS.get(),
                        COCOALITH_BRICK_SLAB.get(),
                        COCOALITH_BRICK_WALL.get(),
                        CRACKED_COCOALITH_BRICKS.get(),
                        CRACKED_COCOALITH_BRICK_STAIRS.get(),
                        CRACKED_COCOALITH_BRICK_SLAB.get(),
                        CRACKED_COCOALITH_BRICK_WALL.get(),
                        MOSSY_COCOALITH_BRICKS.get(),
                        MOSSY_COCOALITH_BRICK_STAIRS.get(),
                        MOSSY_COCOALITH_BRICK_SLAB.get(),
                        MOSSY_COCOALITH_BRICK_WALL.get(),
                        COCOALITH_TILES.get(),
                        COCOALITH_TILE_STAIRS.get(),
                        COCOALITH_TILE_SLAB.get(),
                        COCOALITH_TILE_WALL.get(),
                        COCOALITH_PILLAR.get());

        // This uses the stone tier rather than the iron tier used for reinforced concrete, so a
        // stone pickaxe or better counts as the correct tool for these blocks.
        provider.tag(BlockTags.NEEDS_STONE_TOOL)
                .add(
                        COCOALITH.get(),
                        COCOALITH_STAIRS.get(),
                        COCOALITH_SLAB.get(),
                        COCOALITH_WALL.get(),
                        COBBLED_COCOALITH.get(),
                        COBBLED_COCOALITH_STAIRS.get(),
                        COBBLED_COCOALITH_SLAB.get(),
                        COBBLED_COCOALITH_WALL.get(),
                        MOSSY_COBBLED_COCOALITH.get(),
                        MOSSY_COBBLED_COCOALITH_STAIRS.get(),
                        MOSSY_COBBLED_COCOALITH_SLAB.get(),
                        MOSSY_COBBLED_COCOALITH_WALL.get(),
                        CHISELED_COCOALITH.get(),
                        SMOOTH_COCOALITH.get(),
                        SMOOTH_COCOALITH_STAIRS.get(),
                        SMOOTH_COCOALITH_SLAB.get(),
                        SMOOTH_COCOALITH_WALL.get(),
                        COCOALITH_BRICKS.get(),
                        COCOALITH_BRICK_STAIRS.get(),
                        COCOALITH_BRICK_SLAB.get(),
                        COCOALITH_BRICK_WALL.get(),
                        CRACKED_COCOALITH_BRICKS.get(),
                        CRACKED_COCOALITH_BRICK_STAIRS.get(),
                        CRACKED_COCOALITH_BRICK_SLAB.get(),
                        CRACKED_COCOALITH_BRICK_WALL.get(),
                        MOSSY_COCOALITH_BRICKS.get(),
                        MOSSY_COCOALITH_BRICK_STAIRS.get(),
                        MOSSY_COCOALITH_BRICK_SLAB.get(),
                        MOSSY_COCOALITH_BRICK_WALL.get(),
                        COCOALITH_TILES.get(),
                        COCOALITH_TILE_STAIRS.get(),
                        COCOALITH_TILE_SLAB.get(),
                        COCOALITH_TILE_WALL.get(),
                        COCOALITH_PILLAR.get());

        // Eight stairs, one per family. Chiseled and pillar have no stairs variant and are left
        // out of all three shape tags.
        provider.tag(BlockTags.STAIRS)
                .add(
                        COCOALITH_STAIRS.get(),
                        COBBLED_COCOALITH_STAIRS.get(),
                        MOSSY_COBBLED_COCOALITH_STAIRS.get(),
                        SMOOTH_COCOALITH_STAIRS.get(),
                        COCOALITH_BRICK_STAIRS.get(),
                        CRACKED_COCOALITH_BRICK_STAIRS.get(),
                        MOSSY_COCOALITH_BRICK_STAIRS.get(),
                        COCOALITH_TILE_STAIRS.get());

        // The slab list follows the stairs list family for family, with eight entries.
        provider.tag(BlockTags.SLABS)
                .add(
                        COCOALITH_SLAB.get(),
                        COBBLED_COCOALITH_SLAB.get(),
                        MOSSY_COBBLED_COCOALITH_SLAB.get(),
                        SMOOTH_COCOALITH_SLAB.get(),
                        COCOALITH_BRICK_SLAB.get(),
                        CRACKED_COCOALITH_BRICK_SLAB.get(),
                        MOSSY_COCOALITH_BRICK_SLAB.get(),
                        COCOALITH_TILE_SLAB.get());

        // Walls close out the eight-family pattern. Eight stairs, eight slabs and eight walls give
        // 24 shaped blocks. Adding the eight full family blocks, chiseled and pillar gives 34,
        // which matches the pickaxe list.
        provider.tag(BlockTags.WALLS)
                .add(
                        COCOALITH_WALL.get(),
                        COBBLED_COCOALITH_WALL.get(),
                        MOSSY_COBBLED_COCOALITH_WALL.get(),
                        SMOOTH_COCOALITH_WALL.get(),
                        COCOALITH_BRICK_WALL.get(),
                        CRACKED_COCOALITH_BRICK_WALL.get(),
                        MOSSY_COCOALITH_BRICK_WALL.get(),
                        COCOALITH_TILE_WALL.get());
    }

    /**
     * The salt blocks in this method get the pickaxe tag and shape tags, but this class gives them
     * no tier tag. The plain SALT_BLOCK does not appear here because shovel() already tags it.
     */
    private static void salt(LibBlockTagGenerator provider) {
        // 22 entries: the polished family (four shapes), chiseled, the smooth family (four),
        // bricks, cracked bricks and tiles (four each), and the pillar. That gives 4 + 1 + 4 + 4 +
        // 4 + 4 + 1 = 22.
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(
                        POLISHED_SALT.get(),
                        POLISHED_SALT_STAIRS.get(),
                        POLISHED_SALT_SLAB.get(),
                        POLISHED_SALT_WALL.get(),
                        CHISELED_SALT.get(),
                        SMOOTH_SALT.get(),
                        SMOOTH_SALT_STAIRS.get(),
                        SMOOTH_SALT_SLAB.get(),
                        SMOOTH_SALT_WALL.get(),
                        SALT_BRICKS.get(),
                        SALT_BRICK_STAIRS.get(),
                        SALT_BRICK_SLAB.get(),
                        SALT_BRICK_WALL.get(),
                        CRACKED_SALT_BRICKS.get(),
                        CRACKED_SALT_BRICK_STAIRS.get(),
                        CRACKED_SALT_BRICK_SLAB.get(),
                        CRACKED_SALT_BRICK_WALL.get(),
                        SALT_TILES.get(),
                        SALT_TILE_STAIRS.get(),
                        SALT_TILE_SLAB.get(),
                        SALT_TILE_WALL.get(),
                        SALT_PILLAR.get());

        // Salt's five stair families are polished, smooth, bricks, cracked bricks and tiles. No
        // stairs entry is added for the plain salt block, unlike the sets whose base block has its
        // own shapes.
        provider.tag(BlockTags.STAIRS)
                .add(
                        POLISHED_SALT_STAIRS.get(),
                        SMOOTH_SALT_STAIRS.get(),
                        SALT_BRICK_STAIRS.get(),
                        CRACKED_SALT_BRICK_STAIRS.get(),
                        SALT_TILE_STAIRS.get());

        // These are the same five families as the stairs list, in the same order.
        provider.tag(BlockTags.SLABS)
                .add(
                        POLISHED_SALT_SLAB.get(),
                        SMOOTH_SALT_SLAB.get(),
                        SALT_BRICK_SLAB.get(),
                        CRACKED_SALT_BRICK_SLAB.get(),
                        SALT_TILE_SLAB.get());

        // The wall list finishes the five-family set. Keep it aligned with the stairs and slabs
        // above when adding a family.
        provider.tag(BlockTags.WALLS)
                .add(
                        POLISHED_SALT_WALL.get(),
                        SMOOTH_SALT_WALL.get(),
                        SALT_BRICK_WALL.get(),
                        CRACKED_SALT_BRICK_WALL.get(),
                        SALT_TILE_WALL.get());
    }

    /**
     * Malachite follows the reinforced concrete layout (base, chiseled, polished, bricks, cracked
     * bricks, tiles). It ends with a pillar instead of a cinderblock and uses the stone tier
     * instead of iron.
     */
    private static void malachite(LibBlockTagGenerator provider) {
        // 22 entries: four base shapes, chiseled, four shapes each for polished, bricks, cracked
        // bricks and tiles, then the pillar.
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(
                        MALACHITE.get(),
                        MALACHITE_STAIRS.get(),
                        MALACHITE_SLAB.get(),
                        MALACHITE_WALL.get(),
                        CHISELED_MALACHITE.get(),
                        POLISHED_MALACHITE.get(),
                        POLISHED_MALACHITE_STAIRS.get(),
                        POLISHED_MALACHITE_SLAB.get(),
                        POLISHED_MALACHITE_WALL.get(),
                        MALACHITE_BRICKS.get(),
                        MALACHITE_BRICK_STAIRS.get(),
                        MALACHITE_BRICK_SLAB.get(),
                        MALACHITE_BRICK_WALL.get(),
                        CRACKED_MALACHITE_BRICKS.get(),
                        CRACKED_MALACHITE_BRICK_STAIRS.get(),
                        CRACKED_MALACHITE_BRICK_SLAB.get(),
                        CRACKED_MALACHITE_BRICK_WALL.get(),
                        MALACHITE_TILES.get(),
                        MALACHITE_TILE_STAIRS.get(),
                        MALACHITE_TILE_SLAB.get(),
                        MALACHITE_TILE_WALL.get(),
                        MALACHITE_PILLAR.get());

        // These are the same 22 blocks as the pickaxe list, in the same order, so a stone pickaxe
        // or better is the tool that counts as correct.
        provider.tag(BlockTags.NEEDS_STONE_TOOL)
                .add(
                        MALACHITE.get(),
                        MALACHITE_STAIRS.get(),
                        MALACHITE_SLAB.get(),
                        MALACHITE_WALL.get(),
                        CHISELED_MALACHITE.get(),
                        POLISHED_MALACHITE.get(),
                        POLISHED_MALACHITE_STAIRS.get(),
                        POLISHED_MALACHITE_SLAB.get(),
                        POLISHED_MALACHITE_WALL.get(),
                        MALACHITE_BRICKS.get(),
                        MALACHITE_BRICK_STAIRS.get(),
                        MALACHITE_BRICK_SLAB.get(),
                        MALACHITE_BRICK_WALL.get(),
                        CRACKED_MALACHITE_BRICKS.get(),
                        CRACKED_MALACHITE_BRICK_STAIRS.get(),
                        CRACKED_MALACHITE_BRICK_SLAB.get(),
                        CRACKED_MALACHITE_BRICK_WALL.get(),
                        MALACHITE_TILES.get(),
                        MALACHITE_TILE_STAIRS.get(),
                        MALACHITE_TILE_SLAB.get(),
                        MALACHITE_TILE_WALL.get(),
                        MALACHITE_PILLAR.get());

        // The malachite shape lists hold five entries each, drawn from the base, polished, brick,
        // cracked brick and tile families.
        provider.tag(BlockTags.STAIRS)
                .add(
                        MALACHITE_STAIRS.get(),
                        POLISHED_MALACHITE_STAIRS.get(),
                        MALACHITE_BRICK_STAIRS.get(),
                        CRACKED_MALACHITE_BRICK_STAIRS.get(),
                        MALACHITE_TILE_STAIRS.get());

        // One slab per family, in the same family order as the stairs above.
        provider.tag(BlockTags.SLABS)
                .add(
                        MALACHITE_SLAB.get(),
                        POLISHED_MALACHITE_SLAB.get(),
                        MALACHITE_BRICK_SLAB.get(),
                        CRACKED_MALACHITE_BRICK_SLAB.get(),
                        MALACHITE_TILE_SLAB.get());

        // Chiseled and pillar are full blocks, so none of the three malachite shape lists names
        // them.
        provider.tag(BlockTags.WALLS)
                .add(
                        MALACHITE_WALL.get(),
                        POLISHED_MALACHITE_WALL.get(),
                        MALACHITE_BRICK_WALL.get(),
                        CRACKED_MALACHITE_BRICK_WALL.get(),
                        MALACHITE_TILE_WALL.get());
    }

    /**
     * Limestone repeats malachite's 22-block layout for the pickaxe tag. Like salt, it receives no
     * tier tag from this class.
     */
    private static void limestone(LibBlockTagGenerator provider) {
        // The order and count match malachite: base shapes, chiseled, polished, bricks, cracked
        // bricks, tiles and pillar, 22 in all.
        provider.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(
                        LIMESTONE.get(),
                        LIMESTONE_STAIRS.get(),
                        LIMESTONE_SLAB.get(),
                        LIMESTONE_WALL.get(),
                        CHISELED_LIMESTONE.get(),
                        POLISHED_LIMESTONE.get(),
                        POLISHED_LIMESTONE_STAIRS.get(),
                        POLISHED_LIMESTONE_SLAB.get(),
                        POLISHED_LIMESTONE_WALL.get(),
                        LIMESTONE_BRICKS.get(),
                        LIMESTONE_BRICK_STAIRS.get(),
                        LIMESTONE_BRICK_SLAB.get(),
                        LIMESTONE_BRICK_WALL.get(),
                        CRACKED_LIMESTONE_BRICKS.get(),
                        CRACKED_LIMESTONE_BRICK_STAIRS.get(),
                        CRACKED_LIMESTONE_BRICK_SLAB.get(),
                        CRACKED_LIMESTONE_BRICK_WALL.get(),
                        LIMESTONE_TILES.get(),
                        LIMESTONE_TILE_STAIRS.get(),
                        LIMESTONE_TILE_SLAB.get(),
                        LIMESTONE_TILE_WALL.get(),
                        LIMESTONE_PILLAR.get());

        // Five stairs, one for each family that has shapes.
        provider.tag(BlockTags.STAIRS)
                .add(
                        LIMESTONE_STAIRS.get(),
                        POLISHED_LIMESTONE_STAIRS.get(),
                        LIMESTONE_BRICK_STAIRS.get(),
                        CRACKED_LIMESTONE_BRICK_STAIRS.get(),
                        LIMESTONE_TILE_STAIRS.get());

        // The slab list keeps the stairs order, family for family.
        provider.tag(BlockTags.SLABS)
                .add(
                        LIMESTONE_SLAB.get(),
                        POLISHED_LIMESTONE_SLAB.get(),
                        LIMESTONE_BRICK_SLAB.get(),
                        CRACKED_LIMESTONE_BRICK_SLAB.get(),
                        LIMESTONE_TILE_SLAB.get());

        // The wall list closes the limestone shape set. Chiseled and pillar stay out of all three
        // shape lists.
        provider.tag(BlockTags.WALLS)
                .add(
                        LIMESTONE_WALL.get(),
                        POLISHED_LIMESTONE_WALL.get(),
                        LIMESTONE_BRICK_WALL.get(),
                        CRACKED_LIMESTONE_BRICK_WALL.get(),
                        LIMESTONE_TILE_WALL.get());
    }

    /**
     * Radioactive crust receives only shape tags in this class. No mining-tool tag or tier tag is
     * added here for any of its blocks, so only its fifteen stairs, slab and wall blocks are
     * tagged.
     */
    private static void radioactiveCrust(LibBlockTagGenerator provider) {
        // The families follow the pattern of the other sets: base, polished, bricks, cracked
        // bricks and tiles.
        provider.tag(BlockTags.STAIRS)
                .add(
                        RADIOACTIVE_CRUST_STAIRS.get(),
                        POLISHED_RADIOACTIVE_CRUST_STAIRS.get(),
                        RADIOACTIVE_CRUST_BRICK_STAIRS.get(),
                        CRACKED_RADIOACTIVE_CRUST_BRICK_STAIRS.get(),
                        RADIOACTIVE_CRUST_TILE_STAIRS.get());

        // Slabs list the five families in the stairs order.
        provider.tag(BlockTags.SLABS)
                .add(
                        RADIOACTIVE_CRUST_SLAB.get(),
                        POLISHED_RADIOACTIVE_CRUST_SLAB.get(),
                        RADIOACTIVE_CRUST_BRICK_SLAB.get(),
                        CRACKED_RADIOACTIVE_CRUST_BRICK_SLAB.get(),
                        RADIOACTIVE_CRUST_TILE_SLAB.get());

        // Walls complete the three parallel lists, with five entries each.
        provider.tag(BlockTags.WALLS)
                .add(
                        RADIOACTIVE_CRUST_WALL.get(),
                        POLISHED_RADIOACTIVE_CRUST_WALL.get(),
                        RADIOACTIVE_CRUST_BRICK_WALL.get(),
                        CRACKED_RADIOACTIVE_CRUST_BRICK_WALL.get(),
                        RADIOACTIVE_CRUST_TILE_WALL.get());
    }
}
