/*
 * Adds the bauxite ores, the bauxite block and sixteen colours of aluminium block, stairs and slab
 * to four vanilla block tags during data generation. A single static generate call, made with the
 * block tag generator, does all the work. Each block is looked up with get() when generate runs
 * rather than when the class loads. The pickaxe and stone-tool lists hold the same 51 blocks,
 * while the stairs and slabs tags each take just the 16 matching shapes.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.tags.BlockTags;

/**
 * Datagen helper that adds the bauxite and aluminium blocks to the pickaxe, stone tool,
 * stairs and slabs block tags.
 */
public final class LibAluminiumBlockTags {
	/**
	 * Private and empty so the class stays a holder for the static generate method and is never
	 * instantiated.
	 */
	private LibAluminiumBlockTags() {
	}

	/**
	 * Entry point called with the block tag generator. Each provider.tag call picks a tag by key
	 * and add appends the given blocks to it, so the order of the four calls below does not change
	 * which blocks end up in which tag.
	 */
	public static void generate(LibBlockTagGenerator provider) {
		// 51 entries: the two ores, then block, stairs and slab for each of the 16 colours (16 × 3
		// = 48), then the bauxite block. Membership here marks a pickaxe as the right tool for
		// every one of them.
		provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
				LibBlocks.BAUXITE_ORE.get(), LibBlocks.DEEPSLATE_BAUXITE_ORE.get(),
				LibBlocks.WHITE_ALUMINIUM_BLOCK.get(), LibBlocks.WHITE_ALUMINIUM_STAIRS.get(), LibBlocks.WHITE_ALUMINIUM_SLAB.get(),
				LibBlocks.LIGHT_GRAY_ALUMINIUM_BLOCK.get(), LibBlocks.LIGHT_GRAY_ALUMINIUM_STAIRS.get(), LibBlocks.LIGHT_GRAY_ALUMINIUM_SLAB.get(),
				LibBlocks.GRAY_ALUMINIUM_BLOCK.get(), LibBlocks.GRAY_ALUMINIUM_STAIRS.get(), LibBlocks.GRAY_ALUMINIUM_SLAB.get(),
				LibBlocks.BLACK_ALUMINIUM_BLOCK.get(), LibBlocks.BLACK_ALUMINIUM_STAIRS.get(), LibBlocks.BLACK_ALUMINIUM_SLAB.get(),
				LibBlocks.BROWN_ALUMINIUM_BLOCK.get(), LibBlocks.BROWN_ALUMINIUM_STAIRS.get(), LibBlocks.BROWN_ALUMINIUM_SLAB.get(),
				LibBlocks.RED_ALUMINIUM_BLOCK.get(), LibBlocks.RED_ALUMINIUM_STAIRS.get(), LibBlocks.RED_ALUMINIUM_SLAB.get(),
				LibBlocks.ORANGE_ALUMINIUM_BLOCK.get(), LibBlocks.ORANGE_ALUMINIUM_STAIRS.get(), LibBlocks.ORANGE_ALUMINIUM_SLAB.get(),
				LibBlocks.YELLOW_ALUMINIUM_BLOCK.get(), LibBlocks.YELLOW_ALUMINIUM_STAIRS.get(), LibBlocks.YELLOW_ALUMINIUM_SLAB.get(),
				LibBlocks.LIME_ALUMINIUM_BLOCK.get(), LibBlocks.LIME_ALUMINIUM_STAIRS.get(), LibBlocks.LIME_ALUMINIUM_SLAB.get(),
				LibBlocks.GREEN_ALUMINIUM_BLOCK.get(), LibBlocks.GREEN_ALUMINIUM_STAIRS.get(), LibBlocks.GREEN_ALUMINIUM_SLAB.get(),
				LibBlocks.CYAN_ALUMINIUM_BLOCK.get(), LibBlocks.CYAN_ALUMINIUM_STAIRS.get(), LibBlocks.CYAN_ALUMINIUM_SLAB.get(),
				LibBlocks.LIGHT_BLUE_ALUMINIUM_BLOCK.get(), LibBlocks.LIGHT_BLUE_ALUMINIUM_STAIRS.get(), LibBlocks.LIGHT_BLUE_ALUMINIUM_SLAB.get(),
				LibBlocks.BLUE_ALUMINIUM_BLOCK.get(), LibBlocks.BLUE_ALUMINIUM_STAIRS.get(), LibBlocks.BLUE_ALUMINIUM_SLAB.get(),
				LibBlocks.PURPLE_ALUMINIUM_BLOCK.get(), LibBlocks.PURPLE_ALUMINIUM_STAIRS.get(), LibBlocks.PURPLE_ALUMINIUM_SLAB.get(),
				LibBlocks.MAGENTA_ALUMINIUM_BLOCK.get(), LibBlocks.MAGENTA_ALUMINIUM_STAIRS.get(), LibBlocks.MAGENTA_ALUMINIUM_SLAB.get(),
				LibBlocks.PINK_ALUMINIUM_BLOCK.get(), LibBlocks.PINK_ALUMINIUM_STAIRS.get(), LibBlocks.PINK_ALUMINIUM_SLAB.get(),
				LibBlocks.BAUXITE_BLOCK.get()
		);

		// Same 51 blocks as the pickaxe list, giving them a stone-tier minimum. The two lists are
		// kept identical, so a new colour or shape has to be added to both. Unlike the gem blocks
		// in the sibling helper, the aluminium storage and building blocks carry the tier
		// requirement too, not only the ores.
		provider.tag(BlockTags.NEEDS_STONE_TOOL).add(
				LibBlocks.BAUXITE_ORE.get(), LibBlocks.DEEPSLATE_BAUXITE_ORE.get(),
				LibBlocks.WHITE_ALUMINIUM_BLOCK.get(), LibBlocks.WHITE_ALUMINIUM_STAIRS.get(), LibBlocks.WHITE_ALUMINIUM_SLAB.get(),
				LibBlocks.LIGHT_GRAY_ALUMINIUM_BLOCK.get(), LibBlocks.LIGHT_GRAY_ALUMINIUM_STAIRS.get(), LibBlocks.LIGHT_GRAY_ALUMINIUM_SLAB.get(),
				LibBlocks.GRAY_ALUMINIUM_BLOCK.get(), LibBlocks.GRAY_ALUMINIUM_STAIRS.get(), LibBlocks.GRAY_ALUMINIUM_SLAB.get(),
				LibBlocks.BLACK_ALUMINIUM_BLOCK.get(), LibBlocks.BLACK_ALUMINIUM_STAIRS.get(), LibBlocks.BLACK_ALUMINIUM_SLAB.get(),
				LibBlocks.BROWN_ALUMINIUM_BLOCK.get(), LibBlocks.BROWN_ALUMINIUM_STAIRS.get(), LibBlocks.BROWN_ALUMINIUM_SLAB.get(),
				LibBlocks.RED_ALUMINIUM_BLOCK.get(), LibBlocks.RED_ALUMINIUM_STAIRS.get(), LibBlocks.RED_ALUMINIUM_SLAB.get(),
				LibBlocks.ORANGE_ALUMINIUM_BLOCK.get(), LibBlocks.ORANGE_ALUMINIUM_STAIRS.get(), LibBlocks.ORANGE_ALUMINIUM_SLAB.get(),
				LibBlocks.YELLOW_ALUMINIUM_BLOCK.get(), LibBlocks.YELLOW_ALUMINIUM_STAIRS.get(), LibBlocks.YELLOW_ALUMINIUM_SLAB.get(),
				LibBlocks.LIME_ALUMINIUM_BLOCK.get(), LibBlocks.LIME_ALUMINIUM_STAIRS.get(), LibBlocks.LIME_ALUMINIUM_SLAB.get(),
				LibBlocks.GREEN_ALUMINIUM_BLOCK.get(), LibBlocks.GREEN_ALUMINIUM_STAIRS.get(), LibBlocks.GREEN_ALUMINIUM_SLAB.get(),
				LibBlocks.CYAN_ALUMINIUM_BLOCK.get(), LibBlocks.CYAN_ALUMINIUM_STAIRS.get(), LibBlocks.CYAN_ALUMINIUM_SLAB.get(),
				LibBlocks.LIGHT_BLUE_ALUMINIUM_BLOCK.get(), LibBlocks.LIGHT_BLUE_ALUMINIUM_STAIRS.get(), LibBlocks.LIGHT_BLUE_ALUMINIUM_SLAB.get(),
				LibBlocks.BLUE_ALUMINIUM_BLOCK.get(), LibBlocks.BLUE_ALUMINIUM_STAIRS.get(), LibBlocks.BLUE_ALUMINIUM_SLAB.get(),
				LibBlocks.PURPLE_ALUMINIUM_BLOCK.get(), LibBlocks.PURPLE_ALUMINIUM_STAIRS.get(), LibBlocks.PURPLE_ALUMINIUM_SLAB.get(),
				LibBlocks.MAGENTA_ALUMINIUM_BLOCK.get(), LibBlocks.MAGENTA_ALUMINIUM_STAIRS.get(), LibBlocks.MAGENTA_ALUMINIUM_SLAB.get(),
				LibBlocks.PINK_ALUMINIUM_BLOCK.get(), LibBlocks.PINK_ALUMINIUM_STAIRS.get(), LibBlocks.PINK_ALUMINIUM_SLAB.get(),
				LibBlocks.BAUXITE_BLOCK.get()
		);

		// Only the 16 stairs variants, one per colour in the same order as above, so anything that
		// checks the vanilla stairs tag treats them as stairs.
		provider.tag(BlockTags.STAIRS).add(
				LibBlocks.WHITE_ALUMINIUM_STAIRS.get(),
				LibBlocks.LIGHT_GRAY_ALUMINIUM_STAIRS.get(),
				LibBlocks.GRAY_ALUMINIUM_STAIRS.get(),
				LibBlocks.BLACK_ALUMINIUM_STAIRS.get(),
				LibBlocks.BROWN_ALUMINIUM_STAIRS.get(),
				LibBlocks.RED_ALUMINIUM_STAIRS.get(),
				LibBlocks.ORANGE_ALUMINIUM_STAIRS.get(),
				LibBlocks.YELLOW_ALUMINIUM_STAIRS.get(),
				LibBlocks.LIME_ALUMINIUM_STAIRS.get(),
				LibBlocks.GREEN_ALUMINIUM_STAIRS.get(),
				LibBlocks.CYAN_ALUMINIUM_STAIRS.get(),
				LibBlocks.LIGHT_BLUE_ALUMINIUM_STAIRS.get(),
				LibBlocks.BLUE_ALUMINIUM_STAIRS.get(),
				LibBlocks.PURPLE_ALUMINIUM_STAIRS.get(),
				LibBlocks.MAGENTA_ALUMINIUM_STAIRS.get(),
				LibBlocks.PINK_ALUMINIUM_STAIRS.get()
		);

		// The 16 slab variants, mirroring the stairs list entry for entry. Full blocks and ores
		// stay out of both shape tags.
		provider.tag(BlockTags.SLABS).add(
				LibBlocks.WHITE_ALUMINIUM_SLAB.get(),
				LibBlocks.LIGHT_GRAY_ALUMINIUM_SLAB.get(),
				LibBlocks.GRAY_ALUMINIUM_SLAB.get(),
				LibBlocks.BLACK_ALUMINIUM_SLAB.get(),
				LibBlocks.BROWN_ALUMINIUM_SLAB.get(),
				LibBlocks.RED_ALUMINIUM_SLAB.get(),
				LibBlocks.ORANGE_ALUMINIUM_SLAB.get(),
				LibBlocks.YELLOW_ALUMINIUM_SLAB.get(),
				LibBlocks.LIME_ALUMINIUM_SLAB.get(),
				LibBlocks.GREEN_ALUMINIUM_SLAB.get(),
				LibBlocks.CYAN_ALUMINIUM_SLAB.get(),
				LibBlocks.LIGHT_BLUE_ALUMINIUM_SLAB.get(),
				LibBlocks.BLUE_ALUMINIUM_SLAB.get(),
				LibBlocks.PURPLE_ALUMINIUM_SLAB.get(),
				LibBlocks.MAGENTA_ALUMINIUM_SLAB.get(),
				LibBlocks.PINK_ALUMINIUM_SLAB.get()
		);
	}
}
