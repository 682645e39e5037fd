/*
 * Adds the ruby and sapphire ores and building blocks to vanilla block tags during data
 * generation. generate runs ruby and then sapphire; both call provider.tag with the same tag keys
 * and add their own entries, each block resolved with get() when generation runs. Every block goes
 * into the pickaxe tag, and only the ores get the iron-tool tier. The stairs, slab and wall
 * variants of four families (polished, brick, cracked brick, tile) go into the matching shape
 * tags.
 */
package net.soldanor.csfoundation.datagen.tags;

import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.minecraft.tags.BlockTags;

/**
 * Datagen helper that adds the ruby and sapphire blocks to the pickaxe, iron tool,
 * stairs, slabs and walls block tags.
 */
public final class LibGemBlockTags {
	/**
	 * Private constructor keeps this a static-only helper.
	 */
	private LibGemBlockTags() {
	}

	/**
	 * Public entry point. The two private methods hold parallel lists, so a block family added for
	 * one gem has its counterpart in the same place in the other.
	 */
	public static void generate(LibBlockTagGenerator provider) {
		ruby(provider);
		sapphire(provider);
	}

	/**
	 * Writes every ruby tag entry: 21 blocks for the pickaxe, 2 for the iron tier and 4 each for
	 * stairs, slabs and walls.
	 */
	private static void ruby(LibBlockTagGenerator provider) {
		// Two ores, the base, chiseled and polished blocks, three shapes of polished ruby, four
		// entries each for bricks, cracked bricks and tiles, and the pillar: 21 blocks in all.
		provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
				LibBlocks.RUBY_ORE.get(), LibBlocks.DEEPSLATE_RUBY_ORE.get(),
				LibBlocks.RUBY_BLOCK.get(), LibBlocks.CHISELED_RUBY.get(), LibBlocks.POLISHED_RUBY.get(),
				LibBlocks.POLISHED_RUBY_STAIRS.get(), LibBlocks.POLISHED_RUBY_SLAB.get(), LibBlocks.POLISHED_RUBY_WALL.get(),
				LibBlocks.RUBY_BRICKS.get(), LibBlocks.RUBY_BRICK_STAIRS.get(), LibBlocks.RUBY_BRICK_SLAB.get(), LibBlocks.RUBY_BRICK_WALL.get(),
				LibBlocks.CRACKED_RUBY_BRICKS.get(), LibBlocks.CRACKED_RUBY_BRICK_STAIRS.get(), LibBlocks.CRACKED_RUBY_BRICK_SLAB.get(), LibBlocks.CRACKED_RUBY_BRICK_WALL.get(),
				LibBlocks.RUBY_TILES.get(), LibBlocks.RUBY_TILE_STAIRS.get(), LibBlocks.RUBY_TILE_SLAB.get(), LibBlocks.RUBY_TILE_WALL.get(),
				LibBlocks.RUBY_PILLAR.get()
		);

		// Only the ores need an iron tool; the other 19 ruby blocks sit in the pickaxe tag with no
		// tier tag at all.
		provider.tag(BlockTags.NEEDS_IRON_TOOL).add(
				LibBlocks.RUBY_ORE.get(), LibBlocks.DEEPSLATE_RUBY_ORE.get()
		);

		provider.tag(BlockTags.STAIRS).add(
				// Polished Ruby
				LibBlocks.POLISHED_RUBY_STAIRS.get(),
				// Ruby Brick
				LibBlocks.RUBY_BRICK_STAIRS.get(),
				// Cracked Ruby Brick
				LibBlocks.CRACKED_RUBY_BRICK_STAIRS.get(),
				// Ruby Tile
				LibBlocks.RUBY_TILE_STAIRS.get()
		);

		provider.tag(BlockTags.SLABS).add(
				// Polished Ruby
				LibBlocks.POLISHED_RUBY_SLAB.get(),
				// Ruby Brick
				LibBlocks.RUBY_BRICK_SLAB.get(),
				// Cracked Ruby Brick
				LibBlocks.CRACKED_RUBY_BRICK_SLAB.get(),
				// Ruby Tile
				LibBlocks.RUBY_TILE_SLAB.get()
		);

		// Last of the shape tags. The pillar, chiseled, polished and base blocks and the plain
		// brick and tile blocks take no shape tag.
		provider.tag(BlockTags.WALLS).add(
				// Polished Ruby
				LibBlocks.POLISHED_RUBY_WALL.get(),
				// Ruby Brick
				LibBlocks.RUBY_BRICK_WALL.get(),
				// Cracked Ruby Brick
				LibBlocks.CRACKED_RUBY_BRICK_WALL.get(),
				// Ruby Tile
				LibBlocks.RUBY_TILE_WALL.get()
		);
	}

	/**
	 * Mirror of ruby with the sapphire blocks, entry for entry and tag for tag, including the
	 * 21-block pickaxe list.
	 */
	private static void sapphire(LibBlockTagGenerator provider) {
		provider.tag(BlockTags.MINEABLE_WITH_PICKAXE).add(
				LibBlocks.SAPPHIRE_ORE.get(), LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get(),
				LibBlocks.SAPPHIRE_BLOCK.get(), LibBlocks.CHISELED_SAPPHIRE.get(), LibBlocks.POLISHED_SAPPHIRE.get(),
				LibBlocks.POLISHED_SAPPHIRE_STAIRS.get(), LibBlocks.POLISHED_SAPPHIRE_SLAB.get(), LibBlocks.POLISHED_SAPPHIRE_WALL.get(),
				LibBlocks.SAPPHIRE_BRICKS.get(), LibBlocks.SAPPHIRE_BRICK_STAIRS.get(), LibBlocks.SAPPHIRE_BRICK_SLAB.get(), LibBlocks.SAPPHIRE_BRICK_WALL.get(),
				LibBlocks.CRACKED_SAPPHIRE_BRICKS.get(), LibBlocks.CRACKED_SAPPHIRE_BRICK_STAIRS.get(), LibBlocks.CRACKED_SAPPHIRE_BRICK_SLAB.get(), LibBlocks.CRACKED_SAPPHIRE_BRICK_WALL.get(),
				LibBlocks.SAPPHIRE_TILES.get(), LibBlocks.SAPPHIRE_TILE_STAIRS.get(), LibBlocks.SAPPHIRE_TILE_SLAB.get(), LibBlocks.SAPPHIRE_TILE_WALL.get(),
				LibBlocks.SAPPHIRE_PILLAR.get()
		);

		// As for ruby, only the two sapphire ores get the iron tier.
		provider.tag(BlockTags.NEEDS_IRON_TOOL).add(
				LibBlocks.SAPPHIRE_ORE.get(), LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get()
		);

		provider.tag(BlockTags.STAIRS).add(
				// Polished Sapphire
				LibBlocks.POLISHED_SAPPHIRE_STAIRS.get(),
				// Sapphire Brick
				LibBlocks.SAPPHIRE_BRICK_STAIRS.get(),
				// Cracked Sapphire Brick
				LibBlocks.CRACKED_SAPPHIRE_BRICK_STAIRS.get(),
				// Sapphire Tile
				LibBlocks.SAPPHIRE_TILE_STAIRS.get()
		);

		provider.tag(BlockTags.SLABS).add(
				// Polished Sapphire
				LibBlocks.POLISHED_SAPPHIRE_SLAB.get(),
				// Sapphire Brick
				LibBlocks.SAPPHIRE_BRICK_SLAB.get(),
				// Cracked Sapphire Brick
				LibBlocks.CRACKED_SAPPHIRE_BRICK_SLAB.get(),
				// Sapphire Tile
				LibBlocks.SAPPHIRE_TILE_SLAB.get()
		);

		// Four sapphire walls, one per family, matching the four stairs and four slabs above.
		provider.tag(BlockTags.WALLS).add(
				// Polished Sapphire
				LibBlocks.POLISHED_SAPPHIRE_WALL.get(),
				// Sapphire Brick
				LibBlocks.SAPPHIRE_BRICK_WALL.get(),
				// Cracked Sapphire Brick
				LibBlocks.CRACKED_SAPPHIRE_BRICK_WALL.get(),
				// Sapphire Tile
				LibBlocks.SAPPHIRE_TILE_WALL.get()
		);
	}
}
